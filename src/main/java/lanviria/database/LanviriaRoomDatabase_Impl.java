/*
 * Implements the app's Room database: nine tables, an open helper that creates, validates and
 * migrates them, and nine lazily built DAOs. Room calls createOpenHelper while building the
 * database. The RoomOpenHelper delegate then runs createAllTables on a fresh file, or
 * onValidateSchema after migrations, and runs onOpen for each opened connection, which stores it
 * and starts change tracking. The table names and layouts recur in the CREATE statements,
 * dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables, and these places
 * must agree. Each DAO getter builds its implementation with this database instance and caches it
 * in a volatile field.
 */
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
import cart.CategoryDaoImpl;
import cart.RoomSearchHistoryDao;
import cart.SearchHistoryDao;
import app.conversation2.ConversationDao;
import app.conversation2.ConversationDaoImpl;
import app.dbo.DeliveryDao;
import app.dbo.DeliveryDaoImpl;
import app.dbo.SavedPositionDao;
import app.dbo.SavedPositionDaoImpl;
import app.data.migration.RoomMessageDao;
import app.data.migration.MessageDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import lanviria.listing.data.local.FavoritesDao;
import lanviria.listing.data.local.FavoritesDao_Impl;
import lanviria.listing.data.local.ListingsDao;
import lanviria.listing.data.local.ListingsDao_Impl;

/**
 * Besides what the base class holds, the only state here is the nine cached DAO fields, each
 * filled at most once by its getter.
 */
public final class LanviriaRoomDatabase_Impl extends LanviriaRoomDatabase {
  /**
   * Cached DAO, null until the matching getter first runs; volatile so a thread that reads it
   * outside the lock sees a fully constructed object.
   */
  public volatile ConversationDao conversationDao;

  /**
   * Filled with a MessageDaoImpl by roomMessagesDao(); the field and getter names differ slightly.
   */
  public volatile RoomMessageDao messagesDao;

  public volatile DeliveryDao deliveryDao;

  public volatile ListingsDao listingsDao;

  public volatile FavoritesDao favoritesDao;

  /**
   * Filled with a CategoryDaoImpl by categoriesDao().
   */
  public volatile CategoryDao categoriesDao;

  /**
   * Filled by savedPositionsDao(), whose name carries an extra "s" compared with this field.
   */
  public volatile SavedPositionDao savedPositionDao;

  public volatile CartDao cartDao;

  /**
   * Declared as RoomSearchHistoryDao and filled by searchHistoryDao() with a SearchHistoryDao
   * built from this database.
   */
  public volatile RoomSearchHistoryDao searchHistoryDao;

  // Builds the open helper that creates, drops and validates the schema (version 14).
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // 14 is the schema version. Changing any table here means changing the CREATE statements, the
    // expected layouts in onValidateSchema, the version and both hash strings together.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(14) {
      // Creates all tables and the master table holding the identity hash.
      @Override
      public void createAllTables(final SupportSQLiteDatabase _db) {
        // The primary key is the TEXT id, so each conversation id is stored once; key is the only
        // nullable column in this table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `conversations` (`id` TEXT NOT NULL, `key` TEXT, `status` TEXT NOT NULL, `updated_at` INTEGER NOT NULL, `listing_title` TEXT NOT NULL, `listing_key` TEXT NOT NULL, `listing_price_amount` REAL NOT NULL, `listing_price_currency` TEXT NOT NULL, `listing_image_url` TEXT NOT NULL, `listing_image_width` INTEGER NOT NULL, `listing_image_height` INTEGER NOT NULL, `listing_image_color` INTEGER NOT NULL, `last_message_content` TEXT NOT NULL, `user_name` TEXT NOT NULL, `listing_name` TEXT NOT NULL, `user_image_path` TEXT NOT NULL, `user_image_width` INTEGER NOT NULL, `user_image_height` INTEGER NOT NULL, `user_image_color` INTEGER NOT NULL, `is_read` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // An AUTOINCREMENT rowid key means SQLite assigns ids itself and does not reuse an id
        // after its row is deleted; conversation_id is required while conversation_key may be
        // null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `message` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `key` TEXT, `status` TEXT NOT NULL, `content` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `is_sent` INTEGER NOT NULL, `conversation_key` TEXT, `conversation_id` TEXT NOT NULL, `read_at` INTEGER)");
        // The primary key is created_at, so two deliveries with the same created_at value cannot
        // both be stored. The conversation_id index created next must stay in step with the index
        // expected in onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `deliveries` (`conversation_id` TEXT NOT NULL, `key` TEXT, `status` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `modified_at` INTEGER NOT NULL, `delivery_status` TEXT NOT NULL, `payment_document` TEXT, `listing_key` TEXT NOT NULL, `listing_listingTitle` TEXT NOT NULL, `listing_image` TEXT NOT NULL, `listing_price_amount` REAL NOT NULL, `listing_price_currency` TEXT NOT NULL, `buyer_key` TEXT NOT NULL, `buyer_userName` TEXT NOT NULL, `buyer_image` TEXT NOT NULL, `buyer_contact` TEXT, `seller_key` TEXT NOT NULL, `seller_userName` TEXT NOT NULL, `seller_image` TEXT NOT NULL, `seller_contact` TEXT, `dlocation_address` TEXT, `dlocation_city` TEXT, `dlocation_longitude` REAL, `dlocation_latitude` REAL, `dlocation_zipcode` TEXT, `dlocation_addressDetails` TEXT, `plocation_address` TEXT, `plocation_city` TEXT, `plocation_longitude` REAL, `plocation_latitude` REAL, `plocation_zipcode` TEXT, `plocation_addressDetails` TEXT, PRIMARY KEY(`created_at`))");
        // A non-unique index, as CREATE INDEX without UNIQUE, so many deliveries may share one
        // conversation_id.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_deliveries_conversation_id` ON `deliveries` (`conversation_id`)");
        // As with deliveries, created_at is the primary key, so two listings with the same
        // created_at value cannot both be stored, while key itself may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `listings` (`key` TEXT, `title` TEXT NOT NULL, `description` TEXT, `category` TEXT NOT NULL, `state` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `pictures` TEXT NOT NULL, `rejected_reason` TEXT, `tags` TEXT NOT NULL, `status` TEXT NOT NULL, `error_reason` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `countryCode` TEXT NOT NULL, `price_amount` REAL NOT NULL, `price_currency` TEXT NOT NULL, `owner_key` TEXT NOT NULL, `owner_userName` TEXT NOT NULL, `owner_image` TEXT NOT NULL, `owner_contact` TEXT, PRIMARY KEY(`created_at`))");
        // Favorites are keyed by key, so one listing key maps to at most one favorite row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `favorites` (`key` TEXT NOT NULL, `title` TEXT NOT NULL, `pictures` TEXT NOT NULL, `status` TEXT NOT NULL, `owner_image` TEXT NOT NULL, `owner_key` TEXT NOT NULL, `price_amount` REAL NOT NULL, `price_currency` TEXT NOT NULL, PRIMARY KEY(`key`))");
        // Keyed by listingKey, so the cart holds at most one row per listing key; what a repeated
        // insert does depends on the DAO's conflict strategy.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cart` (`listingKey` TEXT NOT NULL, `title` TEXT NOT NULL, `image` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `price_amount` REAL NOT NULL, `price_currency` TEXT NOT NULL, PRIMARY KEY(`listingKey`))");
        // Categories are keyed by a TEXT id; parent is the only nullable column, so a category may
        // have no parent value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `categories` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `parent` TEXT, PRIMARY KEY(`id`))");
        // The search text itself is the key, so the same text is stored once and created_at
        // belongs to that single row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `search_history` (`text` TEXT NOT NULL, `created_at` INTEGER NOT NULL, PRIMARY KEY(`text`))");
        // The composite key means a position is identified by its exact pair of REAL coordinates;
        // two entries differing only in alias or address at the same coordinates cannot coexist.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `saved_delivery_positions` (`latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `country_code` TEXT NOT NULL, `postal_code` TEXT, `address` TEXT, `state` TEXT, `neighborhood` TEXT, `city` TEXT, `details` TEXT, `alias` TEXT, `created_at` INTEGER NOT NULL, PRIMARY KEY(`latitude`, `longitude`))");
        // The master table is not in the drop list in dropAllTables, so its row outlives a drop of the other
        // tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id keeps a single row that INSERT OR REPLACE overwrites rather than
        // duplicates; the hash literal must equal the first hash argument passed to RoomOpenHelper
        // below, or Room rejects the file on open.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e568f94fb080de8fd7128c07603a262e')");
      }

      // Drops all tables; every registered callback must be non-null.
      @Override
      public void dropAllTables(final SupportSQLiteDatabase _db) {
        // None of these tables declares a foreign key (every expected foreign-key set in
        // onValidateSchema is empty), so the drop order has no effect on success.
        _db.execSQL("DROP TABLE IF EXISTS `conversations`");
        _db.execSQL("DROP TABLE IF EXISTS `message`");
        _db.execSQL("DROP TABLE IF EXISTS `deliveries`");
        _db.execSQL("DROP TABLE IF EXISTS `listings`");
        _db.execSQL("DROP TABLE IF EXISTS `favorites`");
        _db.execSQL("DROP TABLE IF EXISTS `cart`");
        _db.execSQL("DROP TABLE IF EXISTS `categories`");
        _db.execSQL("DROP TABLE IF EXISTS `search_history`");
        _db.execSQL("DROP TABLE IF EXISTS `saved_delivery_positions`");
        // The list is read once into a local for the null check, but each element is fetched again
        // from the field.
        final List<RoomDatabase.Callback> callbacks = LanviriaRoomDatabase_Impl.this.mCallbacks;
        if (callbacks != null) {
          for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(LanviriaRoomDatabase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      // Called on creation; every registered callback must be non-null.
      @Override
      public void onCreate(final SupportSQLiteDatabase _db) {
        // This runs after createAllTables on a brand-new file, not on later opens of an existing
        // one.
        final List<RoomDatabase.Callback> callbacks = LanviriaRoomDatabase_Impl.this.mCallbacks;
        if (callbacks != null) {
          for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(LanviriaRoomDatabase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      // Stores the opened database and notifies the registered callbacks.
      @Override
      public void onOpen(final SupportSQLiteDatabase _db) {
        // The database is stored before internalInitInvalidationTracker and the callbacks run, so code they trigger can already
        // reach it through this instance.
        LanviriaRoomDatabase_Impl.this.mDatabase = _db;
        // Sets up the tracker's bookkeeping on this connection, which must happen before any
        // callback or DAO can rely on change notifications.
        LanviriaRoomDatabase_Impl.this.internalInitInvalidationTracker(_db);
        final List<RoomDatabase.Callback> callbacks = LanviriaRoomDatabase_Impl.this.mCallbacks;
        if (callbacks != null) {
          for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
            // Each callback receives the same connection just stored in mDatabase, in registration
            // order.
            LanviriaRoomDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // No work is needed before migrations run.
      @Override
      public void onPreMigrate(final SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase _db) {
        // Removes any FTS content-sync triggers after migrations; no table created in this schema
        // is an FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Compares the expected table layouts with the ones found in the database.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
        // For each table an expected TableInfo is built and compared with what TableInfo.read
        // finds in the file; each Column takes name, SQL type, NOT NULL flag, 1-based position in
        // the primary key (0 when not part of it), default value (none here) and a source flag.
        // The first table that differs ends the check with a failure, so later tables are not
        // examined.
        final HashMap<String, TableInfo.Column> _columnsConversations = new HashMap<String, TableInfo.Column>(20);
        // Primary key position 1 with NOT NULL true matches `id` TEXT NOT NULL with PRIMARY
        // KEY(`id`) in the CREATE statement.
        _columnsConversations.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        // notNull false matches the plain `key` TEXT column; changing either side alone makes
        // validation fail.
        _columnsConversations.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, 1));
        _columnsConversations.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        _columnsConversations.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1));
        _columnsConversations.put("listing_title", new TableInfo.Column("listing_title", "TEXT", true, 0, null, 1));
        _columnsConversations.put("listing_key", new TableInfo.Column("listing_key", "TEXT", true, 0, null, 1));
        _columnsConversations.put("listing_price_amount", new TableInfo.Column("listing_price_amount", "REAL", true, 0, null, 1));
        _columnsConversations.put("listing_price_currency", new TableInfo.Column("listing_price_currency", "TEXT", true, 0, null, 1));
        _columnsConversations.put("listing_image_url", new TableInfo.Column("listing_image_url", "TEXT", true, 0, null, 1));
        _columnsConversations.put("listing_image_width", new TableInfo.Column("listing_image_width", "INTEGER", true, 0, null, 1));
        _columnsConversations.put("listing_image_height", new TableInfo.Column("listing_image_height", "INTEGER", true, 0, null, 1));
        _columnsConversations.put("listing_image_color", new TableInfo.Column("listing_image_color", "INTEGER", true, 0, null, 1));
        _columnsConversations.put("last_message_content", new TableInfo.Column("last_message_content", "TEXT", true, 0, null, 1));
        _columnsConversations.put("user_name", new TableInfo.Column("user_name", "TEXT", true, 0, null, 1));
        _columnsConversations.put("listing_name", new TableInfo.Column("listing_name", "TEXT", true, 0, null, 1));
        _columnsConversations.put("user_image_path", new TableInfo.Column("user_image_path", "TEXT", true, 0, null, 1));
        _columnsConversations.put("user_image_width", new TableInfo.Column("user_image_width", "INTEGER", true, 0, null, 1));
        _columnsConversations.put("user_image_height", new TableInfo.Column("user_image_height", "INTEGER", true, 0, null, 1));
        _columnsConversations.put("user_image_color", new TableInfo.Column("user_image_color", "INTEGER", true, 0, null, 1));
        _columnsConversations.put("is_read", new TableInfo.Column("is_read", "INTEGER", true, 0, null, 1));
        // Empty sets state that the table is expected to have no foreign keys and no indices; an
        // index added in SQL but not here would cause a mismatch.
        final HashSet<TableInfo.ForeignKey> _foreignKeysConversations = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConversations = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConversations = new TableInfo("conversations", _columnsConversations, _foreignKeysConversations, _indicesConversations);
        // Reads the actual columns, foreign keys and indices of the table from the open file.
        final TableInfo _existingConversations = TableInfo.read(_db, "conversations");
        // TableInfo equality compares the table name, column map, foreign keys and indices, so a
        // changed type, nullability or key position in any one column is enough to fail.
        if (!_infoConversations.equals(_existingConversations)) {
          // The message names both the table and the entity class and prints expected and found
          // layouts, and Room reports it when validation fails.
          return new RoomOpenHelper.ValidationResult(false, "conversations(lanviria.conversation.data.local.ConversationDbo).\n"
                  + " Expected:\n" + _infoConversations + "\n"
                  + " Found:\n" + _existingConversations);
        }
        final HashMap<String, TableInfo.Column> _columnsMessage = new HashMap<String, TableInfo.Column>(9);
        // INTEGER with primary key position 1 matches the AUTOINCREMENT rowid column.
        _columnsMessage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMessage.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, 1));
        _columnsMessage.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        _columnsMessage.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
        _columnsMessage.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        _columnsMessage.put("is_sent", new TableInfo.Column("is_sent", "INTEGER", true, 0, null, 1));
        _columnsMessage.put("conversation_key", new TableInfo.Column("conversation_key", "TEXT", false, 0, null, 1));
        _columnsMessage.put("conversation_id", new TableInfo.Column("conversation_id", "TEXT", true, 0, null, 1));
        // read_at is the only nullable INTEGER here, matching `read_at` INTEGER without NOT NULL.
        _columnsMessage.put("read_at", new TableInfo.Column("read_at", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessage = new TableInfo("message", _columnsMessage, _foreignKeysMessage, _indicesMessage);
        final TableInfo _existingMessage = TableInfo.read(_db, "message");
        if (!_infoMessage.equals(_existingMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "message(lanviria.conversation.data.local.MessageDbo).\n"
                  + " Expected:\n" + _infoMessage + "\n"
                  + " Found:\n" + _existingMessage);
        }
        // The 32 columns include two address groups, dlocation_ and plocation_, whose columns are
        // all nullable, while listing, buyer and seller columns are NOT NULL except the contact
        // ones.
        final HashMap<String, TableInfo.Column> _columnsDeliveries = new HashMap<String, TableInfo.Column>(32);
        _columnsDeliveries.put("conversation_id", new TableInfo.Column("conversation_id", "TEXT", true, 0, null, 1));
        _columnsDeliveries.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, 1));
        _columnsDeliveries.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        // created_at carries primary key position 1, mirroring PRIMARY KEY(`created_at`).
        _columnsDeliveries.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 1, null, 1));
        _columnsDeliveries.put("modified_at", new TableInfo.Column("modified_at", "INTEGER", true, 0, null, 1));
        _columnsDeliveries.put("delivery_status", new TableInfo.Column("delivery_status", "TEXT", true, 0, null, 1));
        _columnsDeliveries.put("payment_document", new TableInfo.Column("payment_document", "TEXT", false, 0, null, 1));
        _columnsDeliveries.put("listing_key", new TableInfo.Column("listing_key", "TEXT", true, 0, null, 1));
        _columnsDeliveries.put("listing_listingTitle", new TableInfo.Column("listing_listingTitle", "TEXT", true, 0, null, 1));
        _columnsDeliveries.put("listing_image", new TableInfo.Column("listing_image", "TEXT", true, 0, null, 1));
        _columnsDeliveries.put("listing_price_amount", new TableInfo.Column("listing_price_amount", "REAL", true, 0, null, 1));
        _columnsDeliveries.put("listing_price_currency", new TableInfo.Column("listing_price_currency", "TEXT", true, 0, null, 1));
        _columnsDeliveries.put("buyer_key", new TableInfo.Column("buyer_key", "TEXT", true, 0, null, 1));
        _columnsDeliveries.put("buyer_userName", new TableInfo.Column("buyer_userName", "TEXT", true, 0, null, 1));
        _columnsDeliveries.put("buyer_image", new TableInfo.Column("buyer_image", "TEXT", true, 0, null, 1));
        _columnsDeliveries.put("buyer_contact", new TableInfo.Column("buyer_contact", "TEXT", false, 0, null, 1));
        _columnsDeliveries.put("seller_key", new TableInfo.Column("seller_key", "TEXT", true, 0, null, 1));
        _columnsDeliveries.put("seller_userName", new TableInfo.Column("seller_userName", "TEXT", true, 0, null, 1));
        _columnsDeliveries.put("seller_image", new TableInfo.Column("seller_image", "TEXT", true, 0, null, 1));
        _columnsDeliveries.put("seller_contact", new TableInfo.Column("seller_contact", "TEXT", false, 0, null, 1));
        _columnsDeliveries.put("dlocation_address", new TableInfo.Column("dlocation_address", "TEXT", false, 0, null, 1));
        _columnsDeliveries.put("dlocation_city", new TableInfo.Column("dlocation_city", "TEXT", false, 0, null, 1));
        _columnsDeliveries.put("dlocation_longitude", new TableInfo.Column("dlocation_longitude", "REAL", false, 0, null, 1));
        _columnsDeliveries.put("dlocation_latitude", new TableInfo.Column("dlocation_latitude", "REAL", false, 0, null, 1));
        _columnsDeliveries.put("dlocation_zipcode", new TableInfo.Column("dlocation_zipcode", "TEXT", false, 0, null, 1));
        _columnsDeliveries.put("dlocation_addressDetails", new TableInfo.Column("dlocation_addressDetails", "TEXT", false, 0, null, 1));
        _columnsDeliveries.put("plocation_address", new TableInfo.Column("plocation_address", "TEXT", false, 0, null, 1));
        _columnsDeliveries.put("plocation_city", new TableInfo.Column("plocation_city", "TEXT", false, 0, null, 1));
        _columnsDeliveries.put("plocation_longitude", new TableInfo.Column("plocation_longitude", "REAL", false, 0, null, 1));
        _columnsDeliveries.put("plocation_latitude", new TableInfo.Column("plocation_latitude", "REAL", false, 0, null, 1));
        _columnsDeliveries.put("plocation_zipcode", new TableInfo.Column("plocation_zipcode", "TEXT", false, 0, null, 1));
        _columnsDeliveries.put("plocation_addressDetails", new TableInfo.Column("plocation_addressDetails", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeliveries = new HashSet<TableInfo.ForeignKey>(0);
        // This is the only table that expects an index; its name, uniqueness and column list must
        // match the CREATE INDEX statement exactly.
        final HashSet<TableInfo.Index> _indicesDeliveries = new HashSet<TableInfo.Index>(1);
        // false means non-unique, and the column list holds only conversation_id.
        _indicesDeliveries.add(new TableInfo.Index("index_deliveries_conversation_id", false, Arrays.asList("conversation_id")));
        final TableInfo _infoDeliveries = new TableInfo("deliveries", _columnsDeliveries, _foreignKeysDeliveries, _indicesDeliveries);
        final TableInfo _existingDeliveries = TableInfo.read(_db, "deliveries");
        if (!_infoDeliveries.equals(_existingDeliveries)) {
          return new RoomOpenHelper.ValidationResult(false, "deliveries(lanviria.delivery.data.local.DeliveryDbo).\n"
                  + " Expected:\n" + _infoDeliveries + "\n"
                  + " Found:\n" + _existingDeliveries);
        }
        // Twenty-one expected columns, matching the listings CREATE statement one for one.
        final HashMap<String, TableInfo.Column> _columnsListings = new HashMap<String, TableInfo.Column>(21);
        _columnsListings.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, 1));
        _columnsListings.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsListings.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsListings.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, 1));
        _columnsListings.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, 1));
        // created_at is the key column here too, at position 1.
        _columnsListings.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 1, null, 1));
        _columnsListings.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1));
        _columnsListings.put("pictures", new TableInfo.Column("pictures", "TEXT", true, 0, null, 1));
        _columnsListings.put("rejected_reason", new TableInfo.Column("rejected_reason", "TEXT", false, 0, null, 1));
        _columnsListings.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, 1));
        _columnsListings.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        _columnsListings.put("error_reason", new TableInfo.Column("error_reason", "TEXT", false, 0, null, 1));
        _columnsListings.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
        _columnsListings.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
        _columnsListings.put("countryCode", new TableInfo.Column("countryCode", "TEXT", true, 0, null, 1));
        _columnsListings.put("price_amount", new TableInfo.Column("price_amount", "REAL", true, 0, null, 1));
        _columnsListings.put("price_currency", new TableInfo.Column("price_currency", "TEXT", true, 0, null, 1));
        _columnsListings.put("owner_key", new TableInfo.Column("owner_key", "TEXT", true, 0, null, 1));
        _columnsListings.put("owner_userName", new TableInfo.Column("owner_userName", "TEXT", true, 0, null, 1));
        _columnsListings.put("owner_image", new TableInfo.Column("owner_image", "TEXT", true, 0, null, 1));
        _columnsListings.put("owner_contact", new TableInfo.Column("owner_contact", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysListings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesListings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoListings = new TableInfo("listings", _columnsListings, _foreignKeysListings, _indicesListings);
        final TableInfo _existingListings = TableInfo.read(_db, "listings");
        if (!_infoListings.equals(_existingListings)) {
          return new RoomOpenHelper.ValidationResult(false, "listings(lanviria.listing.data.local.ListingDbo).\n"
                  + " Expected:\n" + _infoListings + "\n"
                  + " Found:\n" + _existingListings);
        }
        // Only key is part of the primary key; the remaining seven columns are all NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsFavorites = new HashMap<String, TableInfo.Column>(8);
        _columnsFavorites.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
        _columnsFavorites.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsFavorites.put("pictures", new TableInfo.Column("pictures", "TEXT", true, 0, null, 1));
        _columnsFavorites.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        _columnsFavorites.put("owner_image", new TableInfo.Column("owner_image", "TEXT", true, 0, null, 1));
        _columnsFavorites.put("owner_key", new TableInfo.Column("owner_key", "TEXT", true, 0, null, 1));
        _columnsFavorites.put("price_amount", new TableInfo.Column("price_amount", "REAL", true, 0, null, 1));
        _columnsFavorites.put("price_currency", new TableInfo.Column("price_currency", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavorites = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavorites = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavorites = new TableInfo("favorites", _columnsFavorites, _foreignKeysFavorites, _indicesFavorites);
        final TableInfo _existingFavorites = TableInfo.read(_db, "favorites");
        if (!_infoFavorites.equals(_existingFavorites)) {
          return new RoomOpenHelper.ValidationResult(false, "favorites(lanviria.listing.data.local.FavoriteDbo).\n"
                  + " Expected:\n" + _infoFavorites + "\n"
                  + " Found:\n" + _existingFavorites);
        }
        // listingKey at position 1 is the sole key column, as in PRIMARY KEY(`listingKey`).
        final HashMap<String, TableInfo.Column> _columnsCart = new HashMap<String, TableInfo.Column>(6);
        _columnsCart.put("listingKey", new TableInfo.Column("listingKey", "TEXT", true, 1, null, 1));
        _columnsCart.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsCart.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, 1));
        _columnsCart.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        _columnsCart.put("price_amount", new TableInfo.Column("price_amount", "REAL", true, 0, null, 1));
        _columnsCart.put("price_currency", new TableInfo.Column("price_currency", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCart = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCart = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCart = new TableInfo("cart", _columnsCart, _foreignKeysCart, _indicesCart);
        final TableInfo _existingCart = TableInfo.read(_db, "cart");
        if (!_infoCart.equals(_existingCart)) {
          return new RoomOpenHelper.ValidationResult(false, "cart(lanviria.delivery.cart.data.local.CartListingDbo).\n"
                  + " Expected:\n" + _infoCart + "\n"
                  + " Found:\n" + _existingCart);
        }
        // parent is expected nullable; every other category column is NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsCategories = new HashMap<String, TableInfo.Column>(4);
        _columnsCategories.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsCategories.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsCategories.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsCategories.put("parent", new TableInfo.Column("parent", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategories = new TableInfo("categories", _columnsCategories, _foreignKeysCategories, _indicesCategories);
        final TableInfo _existingCategories = TableInfo.read(_db, "categories");
        if (!_infoCategories.equals(_existingCategories)) {
          return new RoomOpenHelper.ValidationResult(false, "categories(lanviria.category.data.local.CategoryDbo).\n"
                  + " Expected:\n" + _infoCategories + "\n"
                  + " Found:\n" + _existingCategories);
        }
        // Two columns, with text as the key at position 1.
        final HashMap<String, TableInfo.Column> _columnsSearchHistory = new HashMap<String, TableInfo.Column>(2);
        _columnsSearchHistory.put("text", new TableInfo.Column("text", "TEXT", true, 1, null, 1));
        _columnsSearchHistory.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchHistory = new TableInfo("search_history", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory);
        final TableInfo _existingSearchHistory = TableInfo.read(_db, "search_history");
        if (!_infoSearchHistory.equals(_existingSearchHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "search_history(lanviria.search.suggestions.data.local.SearchHistoryDbo).\n"
                  + " Expected:\n" + _infoSearchHistory + "\n"
                  + " Found:\n" + _existingSearchHistory);
        }
        // The saved-position table uses an 11-column layout with a two-column key.
        final HashMap<String, TableInfo.Column> _columnsSavedPositions = new HashMap<String, TableInfo.Column>(11);
        // Key positions 1 and 2 encode the order of PRIMARY KEY(`latitude`, `longitude`); swapping
        // them on only one side would make validation fail.
        _columnsSavedPositions.put("latitude", new TableInfo.Column("latitude", "REAL", true, 1, null, 1));
        _columnsSavedPositions.put("longitude", new TableInfo.Column("longitude", "REAL", true, 2, null, 1));
        _columnsSavedPositions.put("country_code", new TableInfo.Column("country_code", "TEXT", true, 0, null, 1));
        _columnsSavedPositions.put("postal_code", new TableInfo.Column("postal_code", "TEXT", false, 0, null, 1));
        _columnsSavedPositions.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
        _columnsSavedPositions.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, 1));
        _columnsSavedPositions.put("neighborhood", new TableInfo.Column("neighborhood", "TEXT", false, 0, null, 1));
        _columnsSavedPositions.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, 1));
        _columnsSavedPositions.put("details", new TableInfo.Column("details", "TEXT", false, 0, null, 1));
        _columnsSavedPositions.put("alias", new TableInfo.Column("alias", "TEXT", false, 0, null, 1));
        _columnsSavedPositions.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSavedPositions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSavedPositions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSavedPositions = new TableInfo("saved_delivery_positions", _columnsSavedPositions, _foreignKeysSavedPositions, _indicesSavedPositions);
        final TableInfo _existingSavedPositions = TableInfo.read(_db, "saved_delivery_positions");
        if (!_infoSavedPositions.equals(_existingSavedPositions)) {
          return new RoomOpenHelper.ValidationResult(false, "saved_delivery_positions(lanviria.delivery.data.local.SavedDeliveryPositionDbo).\n"
                  + " Expected:\n" + _infoSavedPositions + "\n"
                  + " Found:\n" + _existingSavedPositions);
        }
        // Reached only when all nine tables matched; a null message accompanies success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e568f94fb080de8fd7128c07603a262e", "9798335ed821aca5043b3ed1daa4f583");
    // The delegate is done; what follows wraps it in a platform open helper.
    final Context context = config.context;
    // A null name is passed through unchanged; for SupportSQLiteOpenHelper a null name means an
    // in-memory database.
    final String name = config.name;
    // Fails fast before any helper is created, since the builder needs a context.
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The callback built above is what drives table creation, migration checks and onOpen for the
    // helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(_openCallback).build();
    // The configured factory decides the concrete SQLite implementation; this class only supplies
    // the configuration.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Creates the tracker that observes changes on all tables.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views. The table list must name every table created in createAllTables, or
    // changes to a missing table go unobserved.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Each name must be spelled exactly as the table is created, since observers are matched
    // against these strings.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "conversations","message","deliveries","listings","favorites","cart","categories","search_history","saved_delivery_positions");
  }

  // Deletes all rows from every table, then checkpoints the WAL and vacuums when possible.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes run in one transaction: if any DELETE throws, setTransactionSuccessful is
      // skipped and endTransaction rolls every table back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `conversations`");
      _db.execSQL("DELETE FROM `message`");
      _db.execSQL("DELETE FROM `deliveries`");
      _db.execSQL("DELETE FROM `listings`");
      _db.execSQL("DELETE FROM `favorites`");
      _db.execSQL("DELETE FROM `cart`");
      _db.execSQL("DELETE FROM `categories`");
      _db.execSQL("DELETE FROM `search_history`");
      _db.execSQL("DELETE FROM `saved_delivery_positions`");
      // Marks success only after the last DELETE, so a partial clear is never committed.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether the deletes succeeded or not, closing the transaction opened above.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM runs only outside a transaction; otherwise the space freed by the deletes is
      // left in the file.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked lazy creation: the first read skips the lock once the DAO exists, and the
   * second read under the lock stops two threads that both saw null from each building one.
   */
  @Override
  public ConversationDao roomConversationDao() {
    if (conversationDao != null) {
      return conversationDao;
    } else {
      // The lock is this database instance, shared by all nine getters, so creating one DAO
      // briefly blocks creation of the others.
      synchronized(this) {
        // Re-checked under the lock because another thread may have filled the field after the
        // unlocked read.
        if(conversationDao == null) {
          conversationDao = new ConversationDaoImpl(this);
        }
        return conversationDao;
      }
    }
  }

  /**
   * Follows the same pattern as roomConversationDao, caching into messagesDao.
   */
  @Override
  public RoomMessageDao roomMessagesDao() {
    if (messagesDao != null) {
      return messagesDao;
    } else {
      synchronized(this) {
        if(messagesDao == null) {
          messagesDao = new MessageDaoImpl(this);
        }
        return messagesDao;
      }
    }
  }

  /**
   * Same lazy, locked creation; the DAO is built with this database and reused for every later
   * call.
   */
  @Override
  public DeliveryDao roomDeliveryDao() {
    if (deliveryDao != null) {
      return deliveryDao;
    } else {
      synchronized(this) {
        if(deliveryDao == null) {
          deliveryDao = new DeliveryDaoImpl(this);
        }
        return deliveryDao;
      }
    }
  }

  /**
   * Same pattern, caching a ListingsDao_Impl in listingsDao.
   */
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

  /**
   * Same pattern, caching a FavoritesDao_Impl in favoritesDao.
   */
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
   * Same pattern, caching a CategoryDaoImpl in categoriesDao.
   */
  @Override
  public CategoryDao categoriesDao() {
    if (categoriesDao != null) {
      return categoriesDao;
    } else {
      synchronized(this) {
        if(categoriesDao == null) {
          categoriesDao = new CategoryDaoImpl(this);
        }
        return categoriesDao;
      }
    }
  }

  /**
   * Same pattern, caching a SavedPositionDaoImpl in savedPositionDao.
   */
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
   * Same pattern, caching a CartDaoImpl in cartDao.
   */
  @Override
  public CartDao cartDao() {
    if (cartDao != null) {
      return cartDao;
    } else {
      synchronized(this) {
        if(cartDao == null) {
          cartDao = new CartDaoImpl(this);
        }
        return cartDao;
      }
    }
  }

  /**
   * Same pattern; the cached object is a SearchHistoryDao, returned through the
   * RoomSearchHistoryDao type.
   */
  @Override
  public RoomSearchHistoryDao searchHistoryDao() {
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
