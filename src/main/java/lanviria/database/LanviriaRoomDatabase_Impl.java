package lanviria.database;

import android.content.Context;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import app.cart.CartDao;
import app.cart.CartDaoImpl;
import cart.CategoryDao;
import cart.CategoryDao2;
import cart.ItemStore;
import cart.SearchHistoryDao;
import app.conversation2.ConversationDao;
import app.conversation2.ConversationDaoImpl;
import app.dbo.DeliveryDao;
import app.dbo.DeliveryDaoImpl;
import app.dbo.SavedPositionDao;
import app.dbo.SavedPositionDaoImpl;
import app.data.migration.ListingStore;
import app.data.migration.MessageDaoImpl;

import k1.j_2;
import k1.l_2;
import k1.q_2;

import lanviria.listing.data.local.FavoritesDao;
import lanviria.listing.data.local.FavoritesDao_Impl;
import lanviria.listing.data.local.ListingsDao;
import lanviria.listing.data.local.ListingsDao_Impl;

/**
 * Room database with nine tables. Each store is created lazily on first request and then reused
 * for the life of this instance.
 */
public final class LanviriaRoomDatabase_Impl extends LanviriaRoomDatabase {
  /**
   * Volatile, so the unlocked first read in each getter sees a fully constructed instance. The
   * same applies to every store field below.
   */
  public volatile ConversationDao conversationDao;

  /**
   * Despite its name, this field backs roomMessagesDao and holds a MessageDaoImpl.
   */
  public volatile ListingStore deliveryDao;

  /**
   * Despite its name, this field backs roomDeliveryDao and holds a DeliveryDaoImpl.
   */
  public volatile DeliveryDao categoryDao;

  public volatile ListingsDao listingsDao;

  public volatile FavoritesDao favoritesDao;

  /**
   * Despite its name, this field backs categoriesDao and holds a CategoryDao2.
   */
  public volatile CategoryDao cartDao;

  public volatile SavedPositionDao savedPositionDao;

  /**
   * Despite its name, this field backs cartDao and holds a CartDaoImpl.
   */
  public volatile CartDao messageDao;

  public volatile ItemStore searchHistoryDao;

  // Builds the open helper that creates, drops and validates the schema (version 14).
  @Override
  public q1.b_2 g(final k1.d_2 config) {
    // 14 is the schema version. Changing any table here means changing the CREATE statements, the
    // expected layouts in g, the version and both hash strings together.
    final q_2 _openCallback = new q_2(config, new q_2.a_2(14) {
      // Creates all tables and the master table holding the identity hash.
      @Override
      public void a(final q1.a_2 _db) {
        final r1.a_2 db = (r1.a_2) _db;
        db.a.execSQL("CREATE TABLE IF NOT EXISTS `conversations` (`id` TEXT NOT NULL, `key` TEXT, `status` TEXT NOT NULL, `updated_at` INTEGER NOT NULL, `listing_title` TEXT NOT NULL, `listing_key` TEXT NOT NULL, `listing_price_amount` REAL NOT NULL, `listing_price_currency` TEXT NOT NULL, `listing_image_url` TEXT NOT NULL, `listing_image_width` INTEGER NOT NULL, `listing_image_height` INTEGER NOT NULL, `listing_image_color` INTEGER NOT NULL, `last_message_content` TEXT NOT NULL, `user_name` TEXT NOT NULL, `listing_name` TEXT NOT NULL, `user_image_path` TEXT NOT NULL, `user_image_width` INTEGER NOT NULL, `user_image_height` INTEGER NOT NULL, `user_image_color` INTEGER NOT NULL, `is_read` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.a.execSQL("CREATE TABLE IF NOT EXISTS `message` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `key` TEXT, `status` TEXT NOT NULL, `content` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `is_sent` INTEGER NOT NULL, `conversation_key` TEXT, `conversation_id` TEXT NOT NULL, `read_at` INTEGER)");
        // The primary key is created_at, so two deliveries with the same created_at value cannot
        // both be stored. The conversation_id index created next must stay in step with the index
        // expected in g.
        db.a.execSQL("CREATE TABLE IF NOT EXISTS `deliveries` (`conversation_id` TEXT NOT NULL, `key` TEXT, `status` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `modified_at` INTEGER NOT NULL, `delivery_status` TEXT NOT NULL, `payment_document` TEXT, `listing_key` TEXT NOT NULL, `listing_listingTitle` TEXT NOT NULL, `listing_image` TEXT NOT NULL, `listing_price_amount` REAL NOT NULL, `listing_price_currency` TEXT NOT NULL, `buyer_key` TEXT NOT NULL, `buyer_userName` TEXT NOT NULL, `buyer_image` TEXT NOT NULL, `buyer_contact` TEXT, `seller_key` TEXT NOT NULL, `seller_userName` TEXT NOT NULL, `seller_image` TEXT NOT NULL, `seller_contact` TEXT, `dlocation_address` TEXT, `dlocation_city` TEXT, `dlocation_longitude` REAL, `dlocation_latitude` REAL, `dlocation_zipcode` TEXT, `dlocation_addressDetails` TEXT, `plocation_address` TEXT, `plocation_city` TEXT, `plocation_longitude` REAL, `plocation_latitude` REAL, `plocation_zipcode` TEXT, `plocation_addressDetails` TEXT, PRIMARY KEY(`created_at`))");
        db.a.execSQL("CREATE INDEX IF NOT EXISTS `index_deliveries_conversation_id` ON `deliveries` (`conversation_id`)");
        // The key column may be null and is not the primary key. Rows are identified by
        // created_at, so each listing needs a distinct created_at.
        db.a.execSQL("CREATE TABLE IF NOT EXISTS `listings` (`key` TEXT, `title` TEXT NOT NULL, `description` TEXT, `category` TEXT NOT NULL, `state` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `pictures` TEXT NOT NULL, `rejected_reason` TEXT, `tags` TEXT NOT NULL, `status` TEXT NOT NULL, `error_reason` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `countryCode` TEXT NOT NULL, `price_amount` REAL NOT NULL, `price_currency` TEXT NOT NULL, `owner_key` TEXT NOT NULL, `owner_userName` TEXT NOT NULL, `owner_image` TEXT NOT NULL, `owner_contact` TEXT, PRIMARY KEY(`created_at`))");
        db.a.execSQL("CREATE TABLE IF NOT EXISTS `favorites` (`key` TEXT NOT NULL, `title` TEXT NOT NULL, `pictures` TEXT NOT NULL, `status` TEXT NOT NULL, `owner_image` TEXT NOT NULL, `owner_key` TEXT NOT NULL, `price_amount` REAL NOT NULL, `price_currency` TEXT NOT NULL, PRIMARY KEY(`key`))");
        db.a.execSQL("CREATE TABLE IF NOT EXISTS `cart` (`listingKey` TEXT NOT NULL, `title` TEXT NOT NULL, `image` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `price_amount` REAL NOT NULL, `price_currency` TEXT NOT NULL, PRIMARY KEY(`listingKey`))");
        db.a.execSQL("CREATE TABLE IF NOT EXISTS `categories` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `parent` TEXT, PRIMARY KEY(`id`))");
        db.a.execSQL("CREATE TABLE IF NOT EXISTS `search_history` (`text` TEXT NOT NULL, `created_at` INTEGER NOT NULL, PRIMARY KEY(`text`))");
        // The composite key means a second position with exactly the same latitude and longitude
        // maps to the same row. The REAL values are compared exactly, so nearby points that differ
        // slightly are separate rows.
        db.a.execSQL("CREATE TABLE IF NOT EXISTS `saved_delivery_positions` (`latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `country_code` TEXT NOT NULL, `postal_code` TEXT, `address` TEXT, `state` TEXT, `neighborhood` TEXT, `city` TEXT, `details` TEXT, `alias` TEXT, `created_at` INTEGER NOT NULL, PRIMARY KEY(`latitude`, `longitude`))");
        // The master table is not in the drop list in b, so its row outlives a drop of the other
        // tables.
        db.a.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This identity hash must be the same string passed as the first hash to the open helper
        // below. The row id is fixed at 42, so INSERT OR REPLACE keeps a single row.
        db.a.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e568f94fb080de8fd7128c07603a262e')");
      }

      // Drops all tables; every registered callback must be non-null.
      @Override
      public void b(final q1.a_2 _db) {
        final r1.a_2 db = (r1.a_2) _db;
        // No table declares foreign keys, so the drop order does not matter.
        db.a.execSQL("DROP TABLE IF EXISTS `conversations`");
        db.a.execSQL("DROP TABLE IF EXISTS `message`");
        db.a.execSQL("DROP TABLE IF EXISTS `deliveries`");
        db.a.execSQL("DROP TABLE IF EXISTS `listings`");
        db.a.execSQL("DROP TABLE IF EXISTS `favorites`");
        db.a.execSQL("DROP TABLE IF EXISTS `cart`");
        db.a.execSQL("DROP TABLE IF EXISTS `categories`");
        db.a.execSQL("DROP TABLE IF EXISTS `search_history`");
        db.a.execSQL("DROP TABLE IF EXISTS `saved_delivery_positions`");
        // The list may be null, in which case nothing is checked.
        final List<l_2.b_2> callbacks = LanviriaRoomDatabase_Impl.this.h;
        if (callbacks != null) {
          for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
            // This only checks for null; a null entry throws NullPointerException and stops the
            // loop. Each iteration reads the field again rather than the local copy.
            Objects.requireNonNull(LanviriaRoomDatabase_Impl.this.h.get(_i));
          }
        }
      }

      // Called on creation; every registered callback must be non-null.
      @Override
      public void c(final q1.a_2 _db) {
        final List<l_2.b_2> callbacks = LanviriaRoomDatabase_Impl.this.h;
        if (callbacks != null) {
          for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(LanviriaRoomDatabase_Impl.this.h.get(_i));
          }
        }
      }

      // Stores the opened database and notifies the registered callbacks.
      @Override
      public void d(final q1.a_2 _db) {
        // The database is stored before j and the callbacks run, so code they trigger can already
        // reach it through this instance.
        LanviriaRoomDatabase_Impl.this.a = _db;
        LanviriaRoomDatabase_Impl.this.j(_db);
        final List<l_2.b_2> callbacks = LanviriaRoomDatabase_Impl.this.h;
        if (callbacks != null) {
          for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
            // Callbacks run in list order. A null entry throws here, and the remaining callbacks
            // are skipped.
            LanviriaRoomDatabase_Impl.this.h.get(_i).a(_db);
          }
        }
      }

      // Nothing to do at this step.
      @Override
      public void e(final q1.a_2 _db) {
      }

      @Override
      public void f(final q1.a_2 _db) {
        n1.b_2.a(_db);
      }

      // Compares the expected table layouts with the ones found in the database.
      @Override
      public q_2.b_2 g(final q1.a_2 _db) {
        // Capacity 20 matches the column count. In each entry the boolean matches NOT NULL in the
        // CREATE statement, and the integer is the column's position in the primary key (0 when it
        // is not part of it).
        final HashMap<String, n1.d_2.a_2> _columnsConversations = new HashMap<String, n1.d_2.a_2>(20);
        _columnsConversations.put("id", new n1.d_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsConversations.put("key", new n1.d_2.a_2("key", "TEXT", false, 0, null, 1));
        _columnsConversations.put("status", new n1.d_2.a_2("status", "TEXT", true, 0, null, 1));
        _columnsConversations.put("updated_at", new n1.d_2.a_2("updated_at", "INTEGER", true, 0, null, 1));
        _columnsConversations.put("listing_title", new n1.d_2.a_2("listing_title", "TEXT", true, 0, null, 1));
        _columnsConversations.put("listing_key", new n1.d_2.a_2("listing_key", "TEXT", true, 0, null, 1));
        _columnsConversations.put("listing_price_amount", new n1.d_2.a_2("listing_price_amount", "REAL", true, 0, null, 1));
        _columnsConversations.put("listing_price_currency", new n1.d_2.a_2("listing_price_currency", "TEXT", true, 0, null, 1));
        _columnsConversations.put("listing_image_url", new n1.d_2.a_2("listing_image_url", "TEXT", true, 0, null, 1));
        _columnsConversations.put("listing_image_width", new n1.d_2.a_2("listing_image_width", "INTEGER", true, 0, null, 1));
        _columnsConversations.put("listing_image_height", new n1.d_2.a_2("listing_image_height", "INTEGER", true, 0, null, 1));
        _columnsConversations.put("listing_image_color", new n1.d_2.a_2("listing_image_color", "INTEGER", true, 0, null, 1));
        _columnsConversations.put("last_message_content", new n1.d_2.a_2("last_message_content", "TEXT", true, 0, null, 1));
        _columnsConversations.put("user_name", new n1.d_2.a_2("user_name", "TEXT", true, 0, null, 1));
        _columnsConversations.put("listing_name", new n1.d_2.a_2("listing_name", "TEXT", true, 0, null, 1));
        _columnsConversations.put("user_image_path", new n1.d_2.a_2("user_image_path", "TEXT", true, 0, null, 1));
        _columnsConversations.put("user_image_width", new n1.d_2.a_2("user_image_width", "INTEGER", true, 0, null, 1));
        _columnsConversations.put("user_image_height", new n1.d_2.a_2("user_image_height", "INTEGER", true, 0, null, 1));
        _columnsConversations.put("user_image_color", new n1.d_2.a_2("user_image_color", "INTEGER", true, 0, null, 1));
        _columnsConversations.put("is_read", new n1.d_2.a_2("is_read", "INTEGER", true, 0, null, 1));
        final HashSet<n1.d_2.b_2> _foreignKeysConversations = new HashSet<n1.d_2.b_2>(0);
        final HashSet<n1.d_2.d_3> _indicesConversations = new HashSet<n1.d_2.d_3>(0);
        final n1.d_2 _infoConversations = new n1.d_2("conversations", _columnsConversations, _foreignKeysConversations, _indicesConversations);
        final n1.d_2 _existingConversations = n1.d_2.a(_db, "conversations");
        // Validation stops at the first mismatching table. The message names the entity class and
        // prints both layouts, so later tables are not checked once one fails.
        if (!_infoConversations.equals(_existingConversations)) {
          return new q_2.b_2(false, "conversations(lanviria.conversation.data.local.ConversationDbo).\n"
                  + " Expected:\n" + _infoConversations + "\n"
                  + " Found:\n" + _existingConversations);
        }
        final HashMap<String, n1.d_2.a_2> _columnsMessage = new HashMap<String, n1.d_2.a_2>(9);
        // Position 1 marks id as the sole primary key column, matching the AUTOINCREMENT
        // declaration.
        _columnsMessage.put("id", new n1.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsMessage.put("key", new n1.d_2.a_2("key", "TEXT", false, 0, null, 1));
        _columnsMessage.put("status", new n1.d_2.a_2("status", "TEXT", true, 0, null, 1));
        _columnsMessage.put("content", new n1.d_2.a_2("content", "TEXT", true, 0, null, 1));
        _columnsMessage.put("created_at", new n1.d_2.a_2("created_at", "INTEGER", true, 0, null, 1));
        _columnsMessage.put("is_sent", new n1.d_2.a_2("is_sent", "INTEGER", true, 0, null, 1));
        _columnsMessage.put("conversation_key", new n1.d_2.a_2("conversation_key", "TEXT", false, 0, null, 1));
        _columnsMessage.put("conversation_id", new n1.d_2.a_2("conversation_id", "TEXT", true, 0, null, 1));
        _columnsMessage.put("read_at", new n1.d_2.a_2("read_at", "INTEGER", false, 0, null, 1));
        final HashSet<n1.d_2.b_2> _foreignKeysMessage = new HashSet<n1.d_2.b_2>(0);
        final HashSet<n1.d_2.d_3> _indicesMessage = new HashSet<n1.d_2.d_3>(0);
        final n1.d_2 _infoMessage = new n1.d_2("message", _columnsMessage, _foreignKeysMessage, _indicesMessage);
        final n1.d_2 _existingMessage = n1.d_2.a(_db, "message");
        if (!_infoMessage.equals(_existingMessage)) {
          return new q_2.b_2(false, "message(lanviria.conversation.data.local.MessageDbo).\n"
                  + " Expected:\n" + _infoMessage + "\n"
                  + " Found:\n" + _existingMessage);
        }
        final HashMap<String, n1.d_2.a_2> _columnsDeliveries = new HashMap<String, n1.d_2.a_2>(32);
        _columnsDeliveries.put("conversation_id", new n1.d_2.a_2("conversation_id", "TEXT", true, 0, null, 1));
        _columnsDeliveries.put("key", new n1.d_2.a_2("key", "TEXT", false, 0, null, 1));
        _columnsDeliveries.put("status", new n1.d_2.a_2("status", "TEXT", true, 0, null, 1));
        // created_at is primary key position 1 here, matching PRIMARY KEY(`created_at`) in the
        // CREATE statement.
        _columnsDeliveries.put("created_at", new n1.d_2.a_2("created_at", "INTEGER", true, 1, null, 1));
        _columnsDeliveries.put("modified_at", new n1.d_2.a_2("modified_at", "INTEGER", true, 0, null, 1));
        _columnsDeliveries.put("delivery_status", new n1.d_2.a_2("delivery_status", "TEXT", true, 0, null, 1));
        _columnsDeliveries.put("payment_document", new n1.d_2.a_2("payment_document", "TEXT", false, 0, null, 1));
        _columnsDeliveries.put("listing_key", new n1.d_2.a_2("listing_key", "TEXT", true, 0, null, 1));
        _columnsDeliveries.put("listing_listingTitle", new n1.d_2.a_2("listing_listingTitle", "TEXT", true, 0, null, 1));
        _columnsDeliveries.put("listing_image", new n1.d_2.a_2("listing_image", "TEXT", true, 0, null, 1));
        _columnsDeliveries.put("listing_price_amount", new n1.d_2.a_2("listing_price_amount", "REAL", true, 0, null, 1));
        _columnsDeliveries.put("listing_price_currency", new n1.d_2.a_2("listing_price_currency", "TEXT", true, 0, null, 1));
        _columnsDeliveries.put("buyer_key", new n1.d_2.a_2("buyer_key", "TEXT", true, 0, null, 1));
        _columnsDeliveries.put("buyer_userName", new n1.d_2.a_2("buyer_userName", "TEXT", true, 0, null, 1));
        _columnsDeliveries.put("buyer_image", new n1.d_2.a_2("buyer_image", "TEXT", true, 0, null, 1));
        _columnsDeliveries.put("buyer_contact", new n1.d_2.a_2("buyer_contact", "TEXT", false, 0, null, 1));
        _columnsDeliveries.put("seller_key", new n1.d_2.a_2("seller_key", "TEXT", true, 0, null, 1));
        _columnsDeliveries.put("seller_userName", new n1.d_2.a_2("seller_userName", "TEXT", true, 0, null, 1));
        _columnsDeliveries.put("seller_image", new n1.d_2.a_2("seller_image", "TEXT", true, 0, null, 1));
        _columnsDeliveries.put("seller_contact", new n1.d_2.a_2("seller_contact", "TEXT", false, 0, null, 1));
        _columnsDeliveries.put("dlocation_address", new n1.d_2.a_2("dlocation_address", "TEXT", false, 0, null, 1));
        _columnsDeliveries.put("dlocation_city", new n1.d_2.a_2("dlocation_city", "TEXT", false, 0, null, 1));
        _columnsDeliveries.put("dlocation_longitude", new n1.d_2.a_2("dlocation_longitude", "REAL", false, 0, null, 1));
        _columnsDeliveries.put("dlocation_latitude", new n1.d_2.a_2("dlocation_latitude", "REAL", false, 0, null, 1));
        _columnsDeliveries.put("dlocation_zipcode", new n1.d_2.a_2("dlocation_zipcode", "TEXT", false, 0, null, 1));
        _columnsDeliveries.put("dlocation_addressDetails", new n1.d_2.a_2("dlocation_addressDetails", "TEXT", false, 0, null, 1));
        _columnsDeliveries.put("plocation_address", new n1.d_2.a_2("plocation_address", "TEXT", false, 0, null, 1));
        _columnsDeliveries.put("plocation_city", new n1.d_2.a_2("plocation_city", "TEXT", false, 0, null, 1));
        _columnsDeliveries.put("plocation_longitude", new n1.d_2.a_2("plocation_longitude", "REAL", false, 0, null, 1));
        _columnsDeliveries.put("plocation_latitude", new n1.d_2.a_2("plocation_latitude", "REAL", false, 0, null, 1));
        _columnsDeliveries.put("plocation_zipcode", new n1.d_2.a_2("plocation_zipcode", "TEXT", false, 0, null, 1));
        _columnsDeliveries.put("plocation_addressDetails", new n1.d_2.a_2("plocation_addressDetails", "TEXT", false, 0, null, 1));
        final HashSet<n1.d_2.b_2> _foreignKeysDeliveries = new HashSet<n1.d_2.b_2>(0);
        // Capacity 1: deliveries is the only table with an index.
        final HashSet<n1.d_2.d_3> _indicesDeliveries = new HashSet<n1.d_2.d_3>(1);
        // This must match the CREATE INDEX statement exactly: the same name, non-unique (false),
        // and the single column conversation_id.
        _indicesDeliveries.add(new n1.d_2.d_3("index_deliveries_conversation_id", false, Arrays.asList("conversation_id")));
        final n1.d_2 _infoDeliveries = new n1.d_2("deliveries", _columnsDeliveries, _foreignKeysDeliveries, _indicesDeliveries);
        final n1.d_2 _existingDeliveries = n1.d_2.a(_db, "deliveries");
        if (!_infoDeliveries.equals(_existingDeliveries)) {
          return new q_2.b_2(false, "deliveries(lanviria.delivery.data.local.DeliveryDbo).\n"
                  + " Expected:\n" + _infoDeliveries + "\n"
                  + " Found:\n" + _existingDeliveries);
        }
        final HashMap<String, n1.d_2.a_2> _columnsListings = new HashMap<String, n1.d_2.a_2>(21);
        // Unlike favorites, listings.key is nullable and not part of the key, so false and 0 here.
        _columnsListings.put("key", new n1.d_2.a_2("key", "TEXT", false, 0, null, 1));
        _columnsListings.put("title", new n1.d_2.a_2("title", "TEXT", true, 0, null, 1));
        _columnsListings.put("description", new n1.d_2.a_2("description", "TEXT", false, 0, null, 1));
        _columnsListings.put("category", new n1.d_2.a_2("category", "TEXT", true, 0, null, 1));
        _columnsListings.put("state", new n1.d_2.a_2("state", "TEXT", true, 0, null, 1));
        // created_at is the listings primary key, so its position is 1.
        _columnsListings.put("created_at", new n1.d_2.a_2("created_at", "INTEGER", true, 1, null, 1));
        _columnsListings.put("updated_at", new n1.d_2.a_2("updated_at", "INTEGER", true, 0, null, 1));
        _columnsListings.put("pictures", new n1.d_2.a_2("pictures", "TEXT", true, 0, null, 1));
        _columnsListings.put("rejected_reason", new n1.d_2.a_2("rejected_reason", "TEXT", false, 0, null, 1));
        _columnsListings.put("tags", new n1.d_2.a_2("tags", "TEXT", true, 0, null, 1));
        _columnsListings.put("status", new n1.d_2.a_2("status", "TEXT", true, 0, null, 1));
        _columnsListings.put("error_reason", new n1.d_2.a_2("error_reason", "TEXT", false, 0, null, 1));
        _columnsListings.put("latitude", new n1.d_2.a_2("latitude", "REAL", true, 0, null, 1));
        _columnsListings.put("longitude", new n1.d_2.a_2("longitude", "REAL", true, 0, null, 1));
        _columnsListings.put("countryCode", new n1.d_2.a_2("countryCode", "TEXT", true, 0, null, 1));
        _columnsListings.put("price_amount", new n1.d_2.a_2("price_amount", "REAL", true, 0, null, 1));
        _columnsListings.put("price_currency", new n1.d_2.a_2("price_currency", "TEXT", true, 0, null, 1));
        _columnsListings.put("owner_key", new n1.d_2.a_2("owner_key", "TEXT", true, 0, null, 1));
        _columnsListings.put("owner_userName", new n1.d_2.a_2("owner_userName", "TEXT", true, 0, null, 1));
        _columnsListings.put("owner_image", new n1.d_2.a_2("owner_image", "TEXT", true, 0, null, 1));
        _columnsListings.put("owner_contact", new n1.d_2.a_2("owner_contact", "TEXT", false, 0, null, 1));
        final HashSet<n1.d_2.b_2> _foreignKeysListings = new HashSet<n1.d_2.b_2>(0);
        final HashSet<n1.d_2.d_3> _indicesListings = new HashSet<n1.d_2.d_3>(0);
        final n1.d_2 _infoListings = new n1.d_2("listings", _columnsListings, _foreignKeysListings, _indicesListings);
        final n1.d_2 _existingListings = n1.d_2.a(_db, "listings");
        if (!_infoListings.equals(_existingListings)) {
          return new q_2.b_2(false, "listings(lanviria.listing.data.local.ListingDbo).\n"
                  + " Expected:\n" + _infoListings + "\n"
                  + " Found:\n" + _existingListings);
        }
        final HashMap<String, n1.d_2.a_2> _columnsFavorites = new HashMap<String, n1.d_2.a_2>(8);
        // In favorites the key column itself is the primary key and must not be null.
        _columnsFavorites.put("key", new n1.d_2.a_2("key", "TEXT", true, 1, null, 1));
        _columnsFavorites.put("title", new n1.d_2.a_2("title", "TEXT", true, 0, null, 1));
        _columnsFavorites.put("pictures", new n1.d_2.a_2("pictures", "TEXT", true, 0, null, 1));
        _columnsFavorites.put("status", new n1.d_2.a_2("status", "TEXT", true, 0, null, 1));
        _columnsFavorites.put("owner_image", new n1.d_2.a_2("owner_image", "TEXT", true, 0, null, 1));
        _columnsFavorites.put("owner_key", new n1.d_2.a_2("owner_key", "TEXT", true, 0, null, 1));
        _columnsFavorites.put("price_amount", new n1.d_2.a_2("price_amount", "REAL", true, 0, null, 1));
        _columnsFavorites.put("price_currency", new n1.d_2.a_2("price_currency", "TEXT", true, 0, null, 1));
        final HashSet<n1.d_2.b_2> _foreignKeysFavorites = new HashSet<n1.d_2.b_2>(0);
        final HashSet<n1.d_2.d_3> _indicesFavorites = new HashSet<n1.d_2.d_3>(0);
        final n1.d_2 _infoFavorites = new n1.d_2("favorites", _columnsFavorites, _foreignKeysFavorites, _indicesFavorites);
        final n1.d_2 _existingFavorites = n1.d_2.a(_db, "favorites");
        if (!_infoFavorites.equals(_existingFavorites)) {
          return new q_2.b_2(false, "favorites(lanviria.listing.data.local.FavoriteDbo).\n"
                  + " Expected:\n" + _infoFavorites + "\n"
                  + " Found:\n" + _existingFavorites);
        }
        final HashMap<String, n1.d_2.a_2> _columnsCart = new HashMap<String, n1.d_2.a_2>(6);
        // Cart rows are keyed by listingKey, so one row per listing.
        _columnsCart.put("listingKey", new n1.d_2.a_2("listingKey", "TEXT", true, 1, null, 1));
        _columnsCart.put("title", new n1.d_2.a_2("title", "TEXT", true, 0, null, 1));
        _columnsCart.put("image", new n1.d_2.a_2("image", "TEXT", true, 0, null, 1));
        _columnsCart.put("created_at", new n1.d_2.a_2("created_at", "INTEGER", true, 0, null, 1));
        _columnsCart.put("price_amount", new n1.d_2.a_2("price_amount", "REAL", true, 0, null, 1));
        _columnsCart.put("price_currency", new n1.d_2.a_2("price_currency", "TEXT", true, 0, null, 1));
        final HashSet<n1.d_2.b_2> _foreignKeysCart = new HashSet<n1.d_2.b_2>(0);
        final HashSet<n1.d_2.d_3> _indicesCart = new HashSet<n1.d_2.d_3>(0);
        final n1.d_2 _infoCart = new n1.d_2("cart", _columnsCart, _foreignKeysCart, _indicesCart);
        final n1.d_2 _existingCart = n1.d_2.a(_db, "cart");
        if (!_infoCart.equals(_existingCart)) {
          return new q_2.b_2(false, "cart(lanviria.delivery.cart.data.local.CartListingDbo).\n"
                  + " Expected:\n" + _infoCart + "\n"
                  + " Found:\n" + _existingCart);
        }
        final HashMap<String, n1.d_2.a_2> _columnsCategories = new HashMap<String, n1.d_2.a_2>(4);
        _columnsCategories.put("id", new n1.d_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsCategories.put("name", new n1.d_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsCategories.put("description", new n1.d_2.a_2("description", "TEXT", true, 0, null, 1));
        _columnsCategories.put("parent", new n1.d_2.a_2("parent", "TEXT", false, 0, null, 1));
        final HashSet<n1.d_2.b_2> _foreignKeysCategories = new HashSet<n1.d_2.b_2>(0);
        final HashSet<n1.d_2.d_3> _indicesCategories = new HashSet<n1.d_2.d_3>(0);
        final n1.d_2 _infoCategories = new n1.d_2("categories", _columnsCategories, _foreignKeysCategories, _indicesCategories);
        final n1.d_2 _existingCategories = n1.d_2.a(_db, "categories");
        if (!_infoCategories.equals(_existingCategories)) {
          return new q_2.b_2(false, "categories(lanviria.category.data.local.CategoryDbo).\n"
                  + " Expected:\n" + _infoCategories + "\n"
                  + " Found:\n" + _existingCategories);
        }
        final HashMap<String, n1.d_2.a_2> _columnsSearchHistory = new HashMap<String, n1.d_2.a_2>(2);
        // Search history is keyed by its text, so repeating a search maps to the existing row.
        _columnsSearchHistory.put("text", new n1.d_2.a_2("text", "TEXT", true, 1, null, 1));
        _columnsSearchHistory.put("created_at", new n1.d_2.a_2("created_at", "INTEGER", true, 0, null, 1));
        final HashSet<n1.d_2.b_2> _foreignKeysSearchHistory = new HashSet<n1.d_2.b_2>(0);
        final HashSet<n1.d_2.d_3> _indicesSearchHistory = new HashSet<n1.d_2.d_3>(0);
        final n1.d_2 _infoSearchHistory = new n1.d_2("search_history", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory);
        final n1.d_2 _existingSearchHistory = n1.d_2.a(_db, "search_history");
        if (!_infoSearchHistory.equals(_existingSearchHistory)) {
          return new q_2.b_2(false, "search_history(lanviria.search.suggestions.data.local.SearchHistoryDbo).\n"
                  + " Expected:\n" + _infoSearchHistory + "\n"
                  + " Found:\n" + _existingSearchHistory);
        }
        final HashMap<String, n1.d_2.a_2> _columnsSavedPositions = new HashMap<String, n1.d_2.a_2>(11);
        // Latitude is key position 1 and longitude position 2, the same order as PRIMARY
        // KEY(`latitude`, `longitude`). Swapping them would fail validation.
        _columnsSavedPositions.put("latitude", new n1.d_2.a_2("latitude", "REAL", true, 1, null, 1));
        _columnsSavedPositions.put("longitude", new n1.d_2.a_2("longitude", "REAL", true, 2, null, 1));
        _columnsSavedPositions.put("country_code", new n1.d_2.a_2("country_code", "TEXT", true, 0, null, 1));
        _columnsSavedPositions.put("postal_code", new n1.d_2.a_2("postal_code", "TEXT", false, 0, null, 1));
        _columnsSavedPositions.put("address", new n1.d_2.a_2("address", "TEXT", false, 0, null, 1));
        _columnsSavedPositions.put("state", new n1.d_2.a_2("state", "TEXT", false, 0, null, 1));
        _columnsSavedPositions.put("neighborhood", new n1.d_2.a_2("neighborhood", "TEXT", false, 0, null, 1));
        _columnsSavedPositions.put("city", new n1.d_2.a_2("city", "TEXT", false, 0, null, 1));
        _columnsSavedPositions.put("details", new n1.d_2.a_2("details", "TEXT", false, 0, null, 1));
        _columnsSavedPositions.put("alias", new n1.d_2.a_2("alias", "TEXT", false, 0, null, 1));
        _columnsSavedPositions.put("created_at", new n1.d_2.a_2("created_at", "INTEGER", true, 0, null, 1));
        final HashSet<n1.d_2.b_2> _foreignKeysSavedPositions = new HashSet<n1.d_2.b_2>(0);
        final HashSet<n1.d_2.d_3> _indicesSavedPositions = new HashSet<n1.d_2.d_3>(0);
        final n1.d_2 _infoSavedPositions = new n1.d_2("saved_delivery_positions", _columnsSavedPositions, _foreignKeysSavedPositions, _indicesSavedPositions);
        final n1.d_2 _existingSavedPositions = n1.d_2.a(_db, "saved_delivery_positions");
        if (!_infoSavedPositions.equals(_existingSavedPositions)) {
          return new q_2.b_2(false, "saved_delivery_positions(lanviria.delivery.data.local.SavedDeliveryPositionDbo).\n"
                  + " Expected:\n" + _infoSavedPositions + "\n"
                  + " Found:\n" + _existingSavedPositions);
        }
        // Reached only when all nine tables match their expected layouts.
        return new q_2.b_2(true, null);
      }
    }, "e568f94fb080de8fd7128c07603a262e", "9798335ed821aca5043b3ed1daa4f583");
    final Context context = config.b;
    final String name = config.c;
    // The context is checked only after the callback is built, but before any helper is created.
    // The name is passed on without a check.
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final q1.b_2.b_3 _sqliteConfig = new q1.b_2.b_3(context, name, _openCallback, false);
    final q1.b_2 _helper = config.a.a(_sqliteConfig);
    return _helper;
  }

  // Creates the tracker that observes changes on all tables.
  @Override
  public j_2 f() {
    // There are no shadow tables or views. The table list must name every table created in a, or
    // changes to a missing table go unobserved.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new j_2(this, _shadowTablesMap, _viewTables, "conversations","message","deliveries","listings","favorites","cart","categories","search_history","saved_delivery_positions");
  }

  // Deletes all rows from every table, then checkpoints the WAL and vacuums when possible.
  @Override
  public void d() {
    // The steps below run in a fixed order. All tables are emptied inside the try; the closing
    // steps in finally run even if a DELETE throws.
    super.a();
    final q1.a_2 _db = d.R();
    try {
      // No foreign keys are declared, so the tables can be emptied in any order.
      super.c();
      ((r1.a_2) _db).a.execSQL("DELETE FROM `conversations`");
      ((r1.a_2) _db).a.execSQL("DELETE FROM `message`");
      ((r1.a_2) _db).a.execSQL("DELETE FROM `deliveries`");
      ((r1.a_2) _db).a.execSQL("DELETE FROM `listings`");
      ((r1.a_2) _db).a.execSQL("DELETE FROM `favorites`");
      ((r1.a_2) _db).a.execSQL("DELETE FROM `cart`");
      ((r1.a_2) _db).a.execSQL("DELETE FROM `categories`");
      ((r1.a_2) _db).a.execSQL("DELETE FROM `search_history`");
      ((r1.a_2) _db).a.execSQL("DELETE FROM `saved_delivery_positions`");
      super.n();
    } finally {
      // Runs whether or not every DELETE succeeded.
      super.h();
      final r1.a_2 db = (r1.a_2) _db;
      db.p(new cx.c_2("PRAGMA wal_checkpoint(FULL)")).close();
      // VACUUM runs only when db.b() returns false; otherwise the space freed by the deletes is
      // left in the file.
      if (!db.b()) {
        db.a.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked creation: the common path returns without locking. The second null check inside
   * the lock stops two threads from each creating a store. All the getters below follow this
   * pattern.
   */
  @Override
  public ConversationDao roomConversationDao() {
    if (conversationDao != null) {
      return conversationDao;
    } else {
      synchronized(this) {
        if(conversationDao == null) {
          conversationDao = new ConversationDaoImpl(this);
        }
        return conversationDao;
      }
    }
  }

  /**
   * Returns the store kept in the field named deliveryDao.
   */
  @Override
  public ListingStore roomMessagesDao() {
    if (deliveryDao != null) {
      return deliveryDao;
    } else {
      synchronized(this) {
        if(deliveryDao == null) {
          deliveryDao = new MessageDaoImpl(this);
        }
        return deliveryDao;
      }
    }
  }

  /**
   * Returns the store kept in the field named categoryDao.
   */
  @Override
  public DeliveryDao roomDeliveryDao() {
    if (categoryDao != null) {
      return categoryDao;
    } else {
      synchronized(this) {
        if(categoryDao == null) {
          categoryDao = new DeliveryDaoImpl(this);
        }
        return categoryDao;
      }
    }
  }

  @Override
  public ListingsDao roomListingsDao() {
    if (listingsDao != null) {
      return listingsDao;
    } else {
      synchronized(this) {
        if(listingsDao == null) {
          listingsDao = new ListingsDao_Impl(this);
        }
        return listingsDao;
      }
    }
  }

  @Override
  public FavoritesDao favoritesDao() {
    if (favoritesDao != null) {
      return favoritesDao;
    } else {
      synchronized(this) {
        if(favoritesDao == null) {
          favoritesDao = new FavoritesDao_Impl(this);
        }
        return favoritesDao;
      }
    }
  }

  /**
   * Returns the store kept in the field named cartDao.
   */
  @Override
  public CategoryDao categoriesDao() {
    if (cartDao != null) {
      return cartDao;
    } else {
      synchronized(this) {
        if(cartDao == null) {
          cartDao = new CategoryDao2(this);
        }
        return cartDao;
      }
    }
  }

  @Override
  public SavedPositionDao savedPositionsDao() {
    if (savedPositionDao != null) {
      return savedPositionDao;
    } else {
      synchronized(this) {
        if(savedPositionDao == null) {
          savedPositionDao = new SavedPositionDaoImpl(this);
        }
        return savedPositionDao;
      }
    }
  }

  /**
   * Returns the store kept in the field named messageDao.
   */
  @Override
  public CartDao cartDao() {
    if (messageDao != null) {
      return messageDao;
    } else {
      synchronized(this) {
        if(messageDao == null) {
          messageDao = new CartDaoImpl(this);
        }
        return messageDao;
      }
    }
  }

  @Override
  public ItemStore searchHistoryDao() {
    if (searchHistoryDao != null) {
      return searchHistoryDao;
    } else {
      synchronized(this) {
        if(searchHistoryDao == null) {
          searchHistoryDao = new SearchHistoryDao(this);
        }
        return searchHistoryDao;
      }
    }
  }
}
