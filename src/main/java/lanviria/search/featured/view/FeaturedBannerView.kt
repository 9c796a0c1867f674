/*
 * Draws a featured banner as a ConstraintLayout with a title, headline, main image, optional
 * background colour and optional button. These are set from XML attributes in init or later
 * through the setters. Clicks on the banner itself and on the added button both reach onClick,
 * which fans them out to every registered listener. Detaching from the window clears those
 * listeners and cancels the job behind scope.
 */
package lanviria.search.featured.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import app.featured.FeaturedBanner
import com.google.android.material.button.MaterialButton
import com.google.android.material.shape.MaterialShapeDrawable
import com.mypopsy.android.databinding.ViewFeaturedBannerBinding
import com.stripe.android.R
import lanviria.extensions.getDrawable
import app.extensions.dpToPx
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

class FeaturedBannerView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

  internal val binding = ViewFeaturedBannerBinding.inflate(LayoutInflater.from(context), this)
  /**
   * The job is never recreated, so once onDetachedFromWindow cancels it, scope stays cancelled
   * even if the view is attached again.
   */
  private var job: Job = SupervisorJob()
  internal val scope = CoroutineScope(Dispatchers.Main + job)

  /**
   * Filled by callers such as FeaturedActivity, and invoked in insertion order by onClick.
   */
  val clickListeners = mutableListOf<View.OnClickListener>()

  /**
   * Holds only the most recent button from addButton; an earlier button stays in the layout but
   * loses this reference.
   */
  var buttonFindMore: MaterialButton? = null

  var banner: FeaturedBanner? = null

  fun setHeadLine(text: String) {
    binding.txtFeaturedHeadline.text = text
  }

  fun setTitle(text: String) {
    binding.txtFeaturedTitle.text = text
  }

  fun setImage(url: String) {
    Glide.with(this)
      .load(url)
      .into(binding.imgMain)
  }

  private fun setImageDrawable(drawable: Drawable) {
    Glide.with(this)
      .load(drawable)
      .into(binding.imgMain)
  }

  /**
   * LayoutParams here is ConstraintLayout.LayoutParams. The float is truncated, so 16.7f becomes a
   * 16 px end margin.
   */
  fun setImageMarginEnd(value: Float) {
    binding.imgMain.updateLayoutParams<LayoutParams> { setMargins(leftMargin, topMargin, value.toInt(), bottomMargin) }
  }

  fun setImageMarginBottom(value: Float) {
    binding.imgMain.updateLayoutParams<LayoutParams> { setMargins(leftMargin, topMargin, rightMargin, value.toInt()) }
  }

  /**
   * Replaces any existing background with a filled shape whose corners are rounded by 2 dp.
   */
  fun setColor(color: Int) {
    val shape = MaterialShapeDrawable().apply {
      fillColor = ColorStateList.valueOf(color)
      setCornerSize(dpToPx(2))
    }
    background = shape
  }

  fun addButton(primary: Boolean, text: String) {
    // A primary button gets the outlined style; otherwise the materialButtonStyle attribute from
    // the imported R is used.
    val style = if (primary) com.google.android.material.R.attr.materialButtonOutlinedStyle else R.attr.materialButtonStyle
    // Places the button below the headline, at the start and bottom, with 16 dp start and 24 dp
    // vertical margins.
    val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
      topToBottom = binding.txtFeaturedHeadline.id
      startToStart = binding.root.id
      bottomToBottom = binding.root.id
      marginStart = dpToPx(16).toInt()
      topMargin = dpToPx(24).toInt()
      bottomMargin = dpToPx(24).toInt()
    }
    val button = MaterialButton(context, null, style).apply {
      layoutParams = params
      setText(text)
      setOnClickListener(this@FeaturedBannerView)
    }
    buttonFindMore = button
    this.addView(button)
  }

  /**
   * Copying prevents a ConcurrentModificationException if a listener adds or removes listeners
   * during dispatch. view tells the banner and the button apart.
   */
  override fun onClick(view: View?) {
    // iterate over a copy of the listeners
    clickListeners.toList().forEach { listener ->
      listener.onClick(view)
    }
  }

  /**
   * Listeners are not restored afterwards, so clicks after a reattach reach only listeners added
   * again.
   */
  override fun onDetachedFromWindow() {
    setOnClickListener(null)
    clickListeners.clear()
    job.cancel()
    super.onDetachedFromWindow()
  }

  /**
   * This runs after the property initializers above, so binding already exists when the attributes
   * are applied.
   */
  init {
    // attributes are read by their index within the styleable
    val attributesArray = context.obtainStyledAttributes(attrs, com.mypopsy.android.R.styleable.featuredBanner, 0, 0)

    attributesArray.getString(8)?.let {
      setTitle(it)
    }
    attributesArray.getString(2)?.let {
      setHeadLine(it)
    }
    attributesArray.getDrawable(3)?.let {
      setImageDrawable(it)
    }
    // -1 serves as the "unset" marker, so a colour equal to -1 (opaque white) is ignored. A set
    // colour also gives both texts a white 8 px blur shadow with no offset.
    attributesArray.getColor(1, -1)
      .takeIf { it != -1} ?.let {
      setColor(it)
      binding.txtFeaturedHeadline.apply {
        setShadowLayer(8f, 0f,0f, Color.WHITE)
      }
      binding.txtFeaturedTitle.apply {
        setShadowLayer(8f, 0f,0f, Color.WHITE)
      }
    }
    // The end margin defaults to 16 dp and the bottom margin to 0 when the attributes are missing.
    setImageMarginEnd(attributesArray.getDimension(5, dpToPx(16)))
    setImageMarginBottom(attributesArray.getDimension(4, 0f))
    // A button appears only when attribute 0 holds text; its primary flag defaults to true, which
    // selects the outlined style.
    attributesArray.getString(0)?.let {
      addButton(attributesArray.getBoolean(6, true), it)
    }

    // Recycling must come after the last read, since the array can't be used afterwards.
    attributesArray.recycle()

    // Makes the whole banner respond to touch, so the selectable foreground can show its pressed
    // state.
    isClickable = true

    // View.setForeground is only available from API 23
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      val outValue = TypedValue()
      context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
      foreground = getDrawable(context, outValue.resourceId)
    }

    // clicks on the banner are passed on to the registered listeners
    setOnClickListener(this)
  }
}
