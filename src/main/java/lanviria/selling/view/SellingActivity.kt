package lanviria.selling.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.listing.ListingViewModel
import app.view.util.Condition
import base.BaseActivity
import com.mypopsy.android.R
import lanviria.app.LanviriaApp
import lanviria.di.SellingComponent
import lanviria.logging.Logger
import app.wizard.SectionPagerAdapter

/**
 * The sell wizard: camera, price, category and summary steps in a pager. The steps share the
 * activity's ListingViewModel, whose step decides the page shown.
 */
class SellingActivity : BaseActivity() {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var logger: Logger

    lateinit var component: SellingComponent

    val viewModel: ListingViewModel by viewModels { viewModelFactory }

    lateinit var pager: ViewPager

    fun appComponent(): SellingComponent = component

    override fun onCreate(savedInstanceState: Bundle?) {
        component = LanviriaApp.component().sellingComponent().build()
        SellingActivity_MembersInjector.injectViewModelFactory(this, component.createViewModelFactory())
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_selling)
        pager = findViewById<ViewPager>(R.id.pager_sell)!!
        pager.adapter = SectionPagerAdapter(supportFragmentManager)
        viewModel.step.observe(this, Observer { pager.currentItem = it.code })
        // Next goes to the first step still missing a piece, or to the summary.
        viewModel.nextRequested.observe(this, Observer { if (it) viewModel.setStep(viewModel.resolveStep()) })
        viewModel.successEvent.observe(this, Observer { finish() })
    }

    override fun onBackPressed() {
        // The step on screen may consume the press, as the camera does while a preview shows.
        val current = supportFragmentManager.fragments.firstOrNull { it.isResumed && it.isVisible }
        if ((current as? Condition)?.test() == true) return
        if (pager.currentItem > 0) {
            pager.currentItem = pager.currentItem - 1
            return
        }
        super.onBackPressed()
    }

    companion object {

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, SellingActivity::class.java))
        }
    }
}
