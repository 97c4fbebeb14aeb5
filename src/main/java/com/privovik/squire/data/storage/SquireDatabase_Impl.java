/*
 * Implements the Room database behind SquireDatabase, with four tables: barbers,
 * barbers_instagram_photos, payment_cards and services_v2. The open helper built in
 * createOpenHelper holds a delegate that Room drives: createAllTables for a new or wiped file,
 * dropAllTables for destructive migration, onValidateSchema after migrations, and onOpen on every
 * open, which turns on foreign keys and starts change tracking. Each SQL statement goes through
 * SQLiteInstrumentation.execSQL when the connection is a framework SQLiteDatabase, and through the
 * plain execSQL otherwise. The four DAO getters share one lock on this object and cache their
 * instances in volatile fields, so each DAO is built at most once per database instance.
 */
package com.privovik.squire.data.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.barber.BarberRepository2;
import barber.BarberRepository2Impl;
import app.barber.BarbersSyncDao;
import barber.BarbersSyncDaoImpl;
import payment.PaymentCardDao;
import payment.PaymentCardDaoImpl;
import app.service.BarberPhotoDao;
import app.service.ServiceDaoImpl;

import androidx.room.InvalidationTracker;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

@Instrumented
public final class SquireDatabase_Impl extends SquireDatabase {
  /**
   * Cached DAO instances, each filled on first request by its getter. Volatile lets the unlocked
   * null check in each getter see a fully built instance published by another thread.
   */
  public volatile BarberRepository2 barberDao;

  /**
   * Filled by getServiceDao with a BarbersSyncDaoImpl.
   */
  public volatile BarbersSyncDao serviceDao;

  public volatile PaymentCardDao paymentCardDao;

  /**
   * Filled by getBarberPhotoDao with a ServiceDaoImpl.
   */
  public volatile BarberPhotoDao barberPhotoDao;

  /**
   * Registers the four table names whose writes Room reports to observers. No shadow tables and no
   * views are mapped, so both maps stay empty. The names must match the tables that
   * createAllTables makes.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "barbers","barbers_instagram_photos","payment_cards","services_v2");
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 7 given to the delegate is the schema version that Room compares with the file's stored
    // version to decide whether migrations run. The two hash strings after the delegate are the
    // identity hashes Room checks against room_master_table.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(7) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // A framework connection is passed to the instrumentation wrapper so it sees the
        // statement; any other SupportSQLiteDatabase runs the same SQL directly. This branch
        // repeats unchanged for every statement in the delegate.
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `barbers` (`id` TEXT NOT NULL, `shopId` TEXT NOT NULL, `order` INTEGER NOT NULL, `instagramNickName` TEXT, `nextAvailableTime` INTEGER, `requiresPasscode` INTEGER NOT NULL, `allowMultipleServices` INTEGER NOT NULL, `advanceCancelMinutes` INTEGER NOT NULL, `advanceBookDays` INTEGER NOT NULL, `tipEnabled` INTEGER NOT NULL, `canCustomerCancel` INTEGER NOT NULL, `firstName` TEXT, `lastName` TEXT, `url` TEXT, `thumbnailUrl` TEXT, PRIMARY KEY(`id`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `barbers` (`id` TEXT NOT NULL, `shopId` TEXT NOT NULL, `order` INTEGER NOT NULL, `instagramNickName` TEXT, `nextAvailableTime` INTEGER, `requiresPasscode` INTEGER NOT NULL, `allowMultipleServices` INTEGER NOT NULL, `advanceCancelMinutes` INTEGER NOT NULL, `advanceBookDays` INTEGER NOT NULL, `tipEnabled` INTEGER NOT NULL, `canCustomerCancel` INTEGER NOT NULL, `firstName` TEXT, `lastName` TEXT, `url` TEXT, `thumbnailUrl` TEXT, PRIMARY KEY(`id`))");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          // Non-unique index on shopId; onValidateSchema expects it under exactly this name, with
          // ascending order.
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE INDEX IF NOT EXISTS `index_barbers_shopId` ON `barbers` (`shopId`)");
        } else {
          _db.execSQL("CREATE INDEX IF NOT EXISTS `index_barbers_shopId` ON `barbers` (`shopId`)");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          // Photos are keyed by barberId plus url, so one barber can hold many photos but not the
          // same url twice. Deleting a barber removes its photos through ON DELETE CASCADE, which
          // SQLite enforces only after onOpen turns foreign keys on.
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `barbers_instagram_photos` (`barberId` TEXT NOT NULL, `caption` TEXT NOT NULL, `order` INTEGER NOT NULL, `url` TEXT NOT NULL, `thumbnailUrl` TEXT NOT NULL, PRIMARY KEY(`barberId`, `url`), FOREIGN KEY(`barberId`) REFERENCES `barbers`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `barbers_instagram_photos` (`barberId` TEXT NOT NULL, `caption` TEXT NOT NULL, `order` INTEGER NOT NULL, `url` TEXT NOT NULL, `thumbnailUrl` TEXT NOT NULL, PRIMARY KEY(`barberId`, `url`), FOREIGN KEY(`barberId`) REFERENCES `barbers`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `payment_cards` (`id` TEXT NOT NULL, `customerId` TEXT NOT NULL, `brand` TEXT NOT NULL, `isDefault` INTEGER NOT NULL, `last4` TEXT NOT NULL, `expirationMonth` INTEGER NOT NULL, `expirationYear` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `payment_cards` (`id` TEXT NOT NULL, `customerId` TEXT NOT NULL, `brand` TEXT NOT NULL, `isDefault` INTEGER NOT NULL, `last4` TEXT NOT NULL, `expirationMonth` INTEGER NOT NULL, `expirationYear` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE INDEX IF NOT EXISTS `index_payment_cards_customerId` ON `payment_cards` (`customerId`)");
        } else {
          _db.execSQL("CREATE INDEX IF NOT EXISTS `index_payment_cards_customerId` ON `payment_cards` (`customerId`)");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          // The three-column key lets the same service id appear once for each shop and barber
          // pair. The price is kept as an integer cents column beside a currency text column, and
          // taxes is stored as TEXT.
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `services_v2` (`id` TEXT NOT NULL, `shopId` TEXT NOT NULL, `barberId` TEXT NOT NULL, `name` TEXT NOT NULL, `duration` INTEGER NOT NULL, `description` TEXT, `isShopService` INTEGER NOT NULL, `isEnabled` INTEGER NOT NULL, `isKioskMode` INTEGER NOT NULL, `isPrepaidOnly` INTEGER NOT NULL, `order` INTEGER NOT NULL, `taxes` TEXT NOT NULL, `cents` INTEGER NOT NULL, `currency` TEXT NOT NULL, `categoryId` TEXT, `categoryName` TEXT, PRIMARY KEY(`id`, `shopId`, `barberId`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `services_v2` (`id` TEXT NOT NULL, `shopId` TEXT NOT NULL, `barberId` TEXT NOT NULL, `name` TEXT NOT NULL, `duration` INTEGER NOT NULL, `description` TEXT, `isShopService` INTEGER NOT NULL, `isEnabled` INTEGER NOT NULL, `isKioskMode` INTEGER NOT NULL, `isPrepaidOnly` INTEGER NOT NULL, `order` INTEGER NOT NULL, `taxes` TEXT NOT NULL, `cents` INTEGER NOT NULL, `currency` TEXT NOT NULL, `categoryId` TEXT, `categoryName` TEXT, PRIMARY KEY(`id`, `shopId`, `barberId`))");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          // Room's bookkeeping table, where it reads the stored identity hash on each open.
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          // INSERT OR REPLACE keeps a single row with id 42, so running this again after
          // dropAllTables overwrites the hash instead of failing on the key. The value must equal
          // the identity hash passed to RoomOpenHelper, or Room treats the schema as changed.
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e6c3e74adb7ad854a24d2afa6755ebdd')");
        } else {
          _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e6c3e74adb7ad854a24d2afa6755ebdd')");
        }
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `barbers`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `barbers`");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `barbers_instagram_photos`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `barbers_instagram_photos`");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `payment_cards`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `payment_cards`");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `services_v2`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `services_v2`");
        }
        if (mCallbacks != null) {
          // Registered callbacks are only checked for null here
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          // Registered callbacks are only checked for null here
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the opened connection in the inherited mDatabase field.
        mDatabase = _db;
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "PRAGMA foreign_keys = ON");
        } else {
          _db.execSQL("PRAGMA foreign_keys = ON");
        }
        // Done before the registered callbacks run, so change tracking is already set up when
        // their onOpen is called.
        internalInitInvalidationTracker(_db);
        // Unlike onCreate and dropAllTables, this loop actually calls each callback's onOpen, in
        // registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Room helper that removes its full-text search sync triggers before migrations run; none
        // of the four tables here is declared as a full-text table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsBarbers = new HashMap<String, TableInfo.Column>(15);
        // Column arguments are name, type affinity, not-null flag, position in the primary key (0
        // when outside it), default value and origin. For barbers only id has position 1, matching
        // PRIMARY KEY(id).
        _columnsBarbers.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBarbers.put("shopId", new TableInfo.Column("shopId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBarbers.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBarbers.put("instagramNickName", new TableInfo.Column("instagramNickName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBarbers.put("nextAvailableTime", new TableInfo.Column("nextAvailableTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBarbers.put("requiresPasscode", new TableInfo.Column("requiresPasscode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBarbers.put("allowMultipleServices", new TableInfo.Column("allowMultipleServices", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBarbers.put("advanceCancelMinutes", new TableInfo.Column("advanceCancelMinutes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBarbers.put("advanceBookDays", new TableInfo.Column("advanceBookDays", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBarbers.put("tipEnabled", new TableInfo.Column("tipEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBarbers.put("canCustomerCancel", new TableInfo.Column("canCustomerCancel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBarbers.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBarbers.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBarbers.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBarbers.put("thumbnailUrl", new TableInfo.Column("thumbnailUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBarbers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBarbers = new HashSet<TableInfo.Index>(1);
        _indicesBarbers.add(new TableInfo.Index("index_barbers_shopId", false, Arrays.asList("shopId"), Arrays.asList("ASC")));
        final TableInfo _infoBarbers = new TableInfo("barbers", _columnsBarbers, _foreignKeysBarbers, _indicesBarbers);
        // Reads the table as it exists on disk, so a table dropped or altered by a migration shows
        // up here as a difference.
        final TableInfo _existingBarbers = TableInfo.read(_db, "barbers");
        if (! _infoBarbers.equals(_existingBarbers)) {
          // The message names the entity class the table was generated from and prints both
          // descriptions, so the differing column, key or index can be read off directly.
          return new RoomOpenHelper.ValidationResult(false, "barbers(com.privovik.squire.data.features.barbers.storage.BarberEntity).\n"
                  + " Expected:\n" + _infoBarbers + "\n"
                  + " Found:\n" + _existingBarbers);
        }
        final HashMap<String, TableInfo.Column> _columnsBarbersInstagramPhotos = new HashMap<String, TableInfo.Column>(5);
        // barberId has key position 1 and url has position 2, following the order in PRIMARY
        // KEY(barberId, url).
        _columnsBarbersInstagramPhotos.put("barberId", new TableInfo.Column("barberId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBarbersInstagramPhotos.put("caption", new TableInfo.Column("caption", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBarbersInstagramPhotos.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBarbersInstagramPhotos.put("url", new TableInfo.Column("url", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBarbersInstagramPhotos.put("thumbnailUrl", new TableInfo.Column("thumbnailUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBarbersInstagramPhotos = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey arguments are referenced table, on-delete action, on-update action, local
        // columns and referenced columns. So CASCADE here stands for ON DELETE CASCADE and NO
        // ACTION for ON UPDATE, as in the create statement.
        _foreignKeysBarbersInstagramPhotos.add(new TableInfo.ForeignKey("barbers", "CASCADE", "NO ACTION", Arrays.asList("barberId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesBarbersInstagramPhotos = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBarbersInstagramPhotos = new TableInfo("barbers_instagram_photos", _columnsBarbersInstagramPhotos, _foreignKeysBarbersInstagramPhotos, _indicesBarbersInstagramPhotos);
        final TableInfo _existingBarbersInstagramPhotos = TableInfo.read(_db, "barbers_instagram_photos");
        if (! _infoBarbersInstagramPhotos.equals(_existingBarbersInstagramPhotos)) {
          return new RoomOpenHelper.ValidationResult(false, "barbers_instagram_photos(com.privovik.squire.data.features.barbers.storage.BarberInstagramPhotoEntity).\n"
                  + " Expected:\n" + _infoBarbersInstagramPhotos + "\n"
                  + " Found:\n" + _existingBarbersInstagramPhotos);
        }
        final HashMap<String, TableInfo.Column> _columnsPaymentCards = new HashMap<String, TableInfo.Column>(7);
        _columnsPaymentCards.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentCards.put("customerId", new TableInfo.Column("customerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentCards.put("brand", new TableInfo.Column("brand", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentCards.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentCards.put("last4", new TableInfo.Column("last4", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentCards.put("expirationMonth", new TableInfo.Column("expirationMonth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentCards.put("expirationYear", new TableInfo.Column("expirationYear", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPaymentCards = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPaymentCards = new HashSet<TableInfo.Index>(1);
        // Must match index_payment_cards_customerId as created: non-unique, on customerId alone,
        // ascending.
        _indicesPaymentCards.add(new TableInfo.Index("index_payment_cards_customerId", false, Arrays.asList("customerId"), Arrays.asList("ASC")));
        final TableInfo _infoPaymentCards = new TableInfo("payment_cards", _columnsPaymentCards, _foreignKeysPaymentCards, _indicesPaymentCards);
        final TableInfo _existingPaymentCards = TableInfo.read(_db, "payment_cards");
        if (! _infoPaymentCards.equals(_existingPaymentCards)) {
          return new RoomOpenHelper.ValidationResult(false, "payment_cards(com.privovik.squire.data.features.customers.storage.PaymentCardEntity).\n"
                  + " Expected:\n" + _infoPaymentCards + "\n"
                  + " Found:\n" + _existingPaymentCards);
        }
        final HashMap<String, TableInfo.Column> _columnsServicesV2 = new HashMap<String, TableInfo.Column>(16);
        _columnsServicesV2.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Positions 1, 2 and 3 for id, shopId and barberId follow the order of PRIMARY KEY(id,
        // shopId, barberId).
        _columnsServicesV2.put("shopId", new TableInfo.Column("shopId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServicesV2.put("barberId", new TableInfo.Column("barberId", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServicesV2.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServicesV2.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServicesV2.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServicesV2.put("isShopService", new TableInfo.Column("isShopService", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServicesV2.put("isEnabled", new TableInfo.Column("isEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServicesV2.put("isKioskMode", new TableInfo.Column("isKioskMode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServicesV2.put("isPrepaidOnly", new TableInfo.Column("isPrepaidOnly", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServicesV2.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServicesV2.put("taxes", new TableInfo.Column("taxes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServicesV2.put("cents", new TableInfo.Column("cents", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServicesV2.put("currency", new TableInfo.Column("currency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServicesV2.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServicesV2.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysServicesV2 = new HashSet<TableInfo.ForeignKey>(0);
        // services_v2 is created with no foreign key and no index, so both expected sets stay
        // empty.
        final HashSet<TableInfo.Index> _indicesServicesV2 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoServicesV2 = new TableInfo("services_v2", _columnsServicesV2, _foreignKeysServicesV2, _indicesServicesV2);
        final TableInfo _existingServicesV2 = TableInfo.read(_db, "services_v2");
        if (! _infoServicesV2.equals(_existingServicesV2)) {
          return new RoomOpenHelper.ValidationResult(false, "services_v2(com.privovik.common.data.service.storage.ServiceEntity).\n"
                  + " Expected:\n" + _infoServicesV2 + "\n"
                  + " Found:\n" + _existingServicesV2);
        }
        // Reached only when all four tables matched; success carries a null message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e6c3e74adb7ad854a24d2afa6755ebdd", "6d69943fe37d86cea0bea52117482c54");
    final Context _context = config.context;
    final String _name = config.name;
    // A missing context fails here with IllegalArgumentException, before the helper factory is
    // ever called.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The RoomOpenHelper above becomes the callback of the SQLite helper, so create, open and
    // migration events from the file reach the delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openHelper, false, false);
    // The helper itself comes from whatever factory the configuration carries, and its result is
    // returned unchanged.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto migrations are declared, so upgrades rely only on migrations supplied elsewhere or
    // on the destructive path through dropAllTables.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty, in step with the empty auto migration list, because no AutoMigrationSpec class has to
    // be provided.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO class maps to an empty list, telling Room that none of them needs a type converter
    // instance.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BarberRepository2.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(BarbersSyncDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(PaymentCardDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(BarberPhotoDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  /**
   * Double-checked locking: a built DAO is returned without locking; otherwise the lock on this
   * database is taken and the field checked again. Two threads racing on the first call therefore
   * share one BarberRepository2Impl.
   */
  @Override
  public BarberRepository2 getBarberDao() {
    if (barberDao != null) {
      return barberDao;
    } else {
      synchronized(this) {
        if(barberDao == null) {
          barberDao = new BarberRepository2Impl(this);
        }
        return barberDao;
      }
    }
  }

  @Override
  public BarbersSyncDao getServiceDao() {
    if (serviceDao != null) {
      return serviceDao;
    } else {
      synchronized(this) {
        if(serviceDao == null) {
          serviceDao = new BarbersSyncDaoImpl(this);
        }
        return serviceDao;
      }
    }
  }

  @Override
  public PaymentCardDao getPaymentCardDao() {
    if (paymentCardDao != null) {
      return paymentCardDao;
    } else {
      synchronized(this) {
        if(paymentCardDao == null) {
          paymentCardDao = new PaymentCardDaoImpl(this);
        }
        return paymentCardDao;
      }
    }
  }

  @Override
  public BarberPhotoDao getBarberPhotoDao() {
    if (barberPhotoDao != null) {
      return barberPhotoDao;
    } else {
      synchronized(this) {
        if(barberPhotoDao == null) {
          barberPhotoDao = new ServiceDaoImpl(this);
        }
        return barberPhotoDao;
      }
    }
  }
}
