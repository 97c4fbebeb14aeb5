/*
 * Stores and loads service records in the services_v2 table through Room, mapping each Service2 to
 * sixteen columns and back. The constructor builds an insert adapter and an update adapter that
 * bind fields by position, plus one shared delete statement. The suspending methods hand their
 * work to Room through CoroutinesRoom.execute or RoomDatabaseKt.withTransaction, while
 * deleteByShopAndBarber blocks the calling thread. Each operation runs inside a database
 * transaction, and a failure before setTransactionSuccessful rolls that transaction back. Delete
 * and read pick rows by shopId and barberId, and update picks them by id, shopId and barberId.
 */
package app.service;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.privovik.common.data.service.Service;

import app.time.CurrencyConverter;
import app.time.DurationConverter;

import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.time.Duration;

import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import kotlin.collections.EmptyList;

import kotlin.coroutines.Continuation;

/**
 * Implements the abstract operations of BarberPhotoDao against one RoomDatabase, and reuses the
 * base implementation of replaceServices inside a transaction.
 */
public final class ServiceDaoImpl extends BarberPhotoDao
{
    /**
     * Every operation here begins its transaction, runs its statements and ends the transaction on
     * this database.
     */
    public final RoomDatabase database;
    /**
     * Binds a Service2 into an INSERT OR IGNORE statement, so a row that would break a uniqueness
     * constraint is skipped and the existing row is left as it was.
     */
    public final EntityInsertionAdapter<Service2> insertAdapter;
    /**
     * Binds a Service2 into an UPDATE that rewrites every column of the row matched by its own id,
     * shopId and barberId.
     */
    public final EntityDeletionOrUpdateAdapter<Service2> updateAdapter;
    public final DurationConverter durationConverter;
    /**
     * Used by both adapters to turn the taxes list into the JSON text stored in the taxes column;
     * getByShopAndBarber reads that column back through its taxesAdapter.
     */
    public final ServiceTaxConverter taxConverter;
    public final CurrencyConverter currencyConverter;
    /**
     * Room compiles this once and hands out the same statement to every caller, so each use must
     * be followed by release before the next acquire can reuse it.
     */
    public final SharedSQLiteStatement deleteStatement;

    /**
     * Only the SQL text is supplied here; Room compiles each statement when it is first acquired.
     */
    public ServiceDaoImpl(final RoomDatabase database) {
        this.durationConverter = new DurationConverter();
        this.taxConverter = new ServiceTaxConverter();
        this.currencyConverter = new CurrencyConverter();
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<Service2>(database) {
            @Override
            public String createQuery() {
                // Placeholders 1 to 16 follow this column order, and bind must fill them in
                // exactly this order.
                return "INSERT OR IGNORE INTO `services_v2` (`id`,`shopId`,`barberId`,`name`,`duration`,`description`,`isShopService`,`isEnabled`,`isKioskMode`,`isPrepaidOnly`,`order`,`taxes`,`cents`,`currency`,`categoryId`,`categoryName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Service2 service) {
                // Nullable strings bind NULL explicitly because every placeholder must be set and
                // Android's bindString rejects null.
                final String id = service.id;
                if (id == null) {
                    statement.bindNull(1);
                }
                else {
                    statement.bindString(1, id);
                }
                final String shopId = service.shopId;
                if (shopId == null) {
                    statement.bindNull(2);
                }
                else {
                    statement.bindString(2, shopId);
                }
                final String barberId = service.barberId;
                if (barberId == null) {
                    statement.bindNull(3);
                }
                else {
                    statement.bindString(3, barberId);
                }
                final String name = service.name;
                if (name == null) {
                    statement.bindNull(4);
                }
                else {
                    statement.bindString(4, name);
                }
                // Duration is stored as whole minutes
                final Duration duration = service.duration;
                Long minutes;
                if (duration == null) {
                    minutes = null;
                }
                else {
                    // toMinutes drops leftover seconds, so a 90-second duration is stored as 1 and
                    // reads back as one minute.
                    minutes = duration.toMinutes();
                }
                if (minutes == null) {
                    statement.bindNull(5);
                }
                else {
                    statement.bindLong(5, (long)minutes);
                }
                final String description = service.description;
                if (description == null) {
                    statement.bindNull(6);
                }
                else {
                    statement.bindString(6, description);
                }
                // Flags are stored as 1 or 0; getByShopAndBarber reads any nonzero value as true.
                statement.bindLong(7, service.isShopService ? 1 : 0);
                statement.bindLong(8, service.isEnabled ? 1 : 0);
                statement.bindLong(9, service.isKioskMode ? 1 : 0);
                statement.bindLong(10, service.isPrepaidOnly ? 1 : 0);
                statement.bindLong(11, (long)service.order);
                // The taxes column is always bound as a string; encodeTaxes throws on a null list,
                // and the exception ends the whole batch without committing.
                statement.bindString(12, ServiceDaoImpl.this.taxConverter.encodeTaxes(service.taxes));
                final Price price = service.price;
                // Cents and currency both come from one Price. No price stores NULL in both
                // columns, and a price without a currency keeps its cents with a NULL currency.
                // For example, 1500 cents in euros binds 1500 and the ISO code EUR.
                if (price != null) {
                    statement.bindLong(13, price.cents);
                    final Currency currency = price.currency;
                    String currencyCode = null;
                    if (currency != null) {
                        currencyCode = currency.getCurrencyCode();
                    }
                    if (currencyCode == null) {
                        statement.bindNull(14);
                    }
                    else {
                        statement.bindString(14, currencyCode);
                    }
                }
                else {
                    statement.bindNull(13);
                    statement.bindNull(14);
                }
                final ServiceCategory category = service.category;
                // Category works like price: a missing category stores NULL in both columns, and
                // otherwise each part is stored or left NULL on its own.
                if (category != null) {
                    final String categoryId = category.id;
                    if (categoryId == null) {
                        statement.bindNull(15);
                    }
                    else {
                        statement.bindString(15, categoryId);
                    }
                    final String categoryName = category.name;
                    if (categoryName == null) {
                        statement.bindNull(16);
                    }
                    else {
                        statement.bindString(16, categoryName);
                    }
                }
                else {
                    statement.bindNull(15);
                    statement.bindNull(16);
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<Service2>(database) {
            @Override
            public String createQuery() {
                // The SET list also rewrites the three key columns, and the WHERE clause matches
                // on the same three values. A null key field binds NULL, which = NULL never
                // matches, so that service updates no row. OR ABORT makes a constraint violation
                // throw and undoes this statement.
                return "UPDATE OR ABORT `services_v2` SET `id` = ?,`shopId` = ?,`barberId` = ?,`name` = ?,`duration` = ?,`description` = ?,`isShopService` = ?,`isEnabled` = ?,`isKioskMode` = ?,`isPrepaidOnly` = ?,`order` = ?,`taxes` = ?,`cents` = ?,`currency` = ?,`categoryId` = ?,`categoryName` = ? WHERE `id` = ? AND `shopId` = ? AND `barberId` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Service2 service) {
                final String id = service.id;
                if (id == null) {
                    statement.bindNull(1);
                }
                else {
                    statement.bindString(1, id);
                }
                final String shopId = service.shopId;
                if (shopId == null) {
                    statement.bindNull(2);
                }
                else {
                    statement.bindString(2, shopId);
                }
                final String barberId = service.barberId;
                if (barberId == null) {
                    statement.bindNull(3);
                }
                else {
                    statement.bindString(3, barberId);
                }
                final String name = service.name;
                if (name == null) {
                    statement.bindNull(4);
                }
                else {
                    statement.bindString(4, name);
                }
                // Duration is stored as whole minutes
                final Duration duration = service.duration;
                Long minutes;
                if (duration == null) {
                    minutes = null;
                }
                else {
                    minutes = duration.toMinutes();
                }
                if (minutes == null) {
                    statement.bindNull(5);
                }
                else {
                    statement.bindLong(5, (long)minutes);
                }
                final String description = service.description;
                if (description == null) {
                    statement.bindNull(6);
                }
                else {
                    statement.bindString(6, description);
                }
                statement.bindLong(7, service.isShopService ? 1 : 0);
                statement.bindLong(8, service.isEnabled ? 1 : 0);
                statement.bindLong(9, service.isKioskMode ? 1 : 0);
                statement.bindLong(10, service.isPrepaidOnly ? 1 : 0);
                statement.bindLong(11, (long)service.order);
                statement.bindString(12, ServiceDaoImpl.this.taxConverter.encodeTaxes(service.taxes));
                final Price price = service.price;
                if (price != null) {
                    statement.bindLong(13, price.cents);
                    final Currency currency = price.currency;
                    String currencyCode = null;
                    if (currency != null) {
                        currencyCode = currency.getCurrencyCode();
                    }
                    if (currencyCode == null) {
                        statement.bindNull(14);
                    }
                    else {
                        statement.bindString(14, currencyCode);
                    }
                }
                else {
                    statement.bindNull(13);
                    statement.bindNull(14);
                }
                final ServiceCategory category = service.category;
                if (category != null) {
                    final String categoryId = category.id;
                    if (categoryId == null) {
                        statement.bindNull(15);
                    }
                    else {
                        statement.bindString(15, categoryId);
                    }
                    final String categoryName = category.name;
                    if (categoryName == null) {
                        statement.bindNull(16);
                    }
                    else {
                        statement.bindString(16, categoryName);
                    }
                }
                else {
                    statement.bindNull(15);
                    statement.bindNull(16);
                }
                // Placeholders 17 to 19 repeat the key values for the WHERE clause; they come from
                // the same object as placeholders 1 to 3, so an update never moves a row to a new
                // key.
                final String whereId = service.id;
                if (whereId == null) {
                    statement.bindNull(17);
                }
                else {
                    statement.bindString(17, whereId);
                }
                final String whereShopId = service.shopId;
                if (whereShopId == null) {
                    statement.bindNull(18);
                }
                else {
                    statement.bindString(18, whereShopId);
                }
                final String whereBarberId = service.barberId;
                if (whereBarberId == null) {
                    statement.bindNull(19);
                }
                else {
                    statement.bindString(19, whereBarberId);
                }
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Removes every service of one shop and barber pair; a NULL argument matches no
                // row.
                return "DELETE FROM services_v2 WHERE shopId = ? AND barberId = ?";
            }
        };
    }

    @Override
    public Object insertAll(final List<? extends Service2> list, final Continuation<? super List<Long>> continuation) {
        // Runs on Room's executor with inTransaction true and returns one row id per input
        // service, in list order. A service skipped by OR IGNORE yields -1 in place of a row id.
        // An empty list commits an empty transaction and returns an empty list.
        return CoroutinesRoom.execute(this.database, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                // Room throws here if this blocking transaction would start inside a suspending
                // withTransaction.
                ServiceDaoImpl.this.database.assertNotSuspendingTransaction();
                ServiceDaoImpl.this.database.beginTransaction();
                List<Long> ids;
                try {
                    final EntityInsertionAdapter<Service2> adapter = ServiceDaoImpl.this.insertAdapter;
                    // The acquire and release pair brackets the loop, and release sits in finally
                    // so it runs even when an insert throws.
                    final SupportSQLiteStatement statement = adapter.acquire();
                    try {
                        ids = new ArrayList<>(list.size());
                        int index = 0;
                        for (final Service2 service : list) {
                            // The running index keeps each id at the same position as its service
                            // in the input list.
                            ids.add(index, adapter.insertAndReturnId(service));
                            index++;
                        }
                    }
                    finally {
                        adapter.release(statement);
                    }
                    // Reached only when every insert succeeded; if any insert throws,
                    // endTransaction rolls back the whole batch, including rows already written.
                    ServiceDaoImpl.this.database.setTransactionSuccessful();
                }
                finally {
                    ServiceDaoImpl.this.database.endTransaction();
                }
                return ids;
            }
        }, continuation);
    }

    @Override
    public Object updateAll(final List<? extends Service2> list, final Continuation<? super Unit> continuation) {
        // Applies the update adapter to each service in one transaction. The count of changed rows
        // returned by handle is not kept, so a service that matches no row makes no change and
        // raises no error.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                ServiceDaoImpl.this.database.assertNotSuspendingTransaction();
                ServiceDaoImpl.this.database.beginTransaction();
                try {
                    final EntityDeletionOrUpdateAdapter<Service2> adapter = ServiceDaoImpl.this.updateAdapter;
                    final SupportSQLiteStatement statement = adapter.acquire();
                    try {
                        for (final Service2 service : list) {
                            adapter.handle(service);
                        }
                    }
                    finally {
                        adapter.release(statement);
                    }
                    // Reached only after every update ran; an exception skips it, and
                    // endTransaction then rolls back all updates in this batch.
                    ServiceDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                }
                finally {
                    ServiceDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object upsertAll(final List<? extends Service2> list, final Continuation<? super Unit> continuation) {
        // The list and the work are handed to ServiceListAction, and RoomDatabaseKt.b runs it against this
        // database.
        return RoomDatabaseKt.withTransaction(this.database, new ServiceListAction(this, list, 0), continuation);
    }

    @Override
    public void deleteByShopAndBarber(final String s, final String s2) {
        this.database.assertNotMainThread();
        // Arguments are bound before the transaction starts; because every call shares this
        // statement, it is released on both the success path and the failure path.
        final SupportSQLiteStatement statement = this.deleteStatement.acquire();
        if (s == null) {
            statement.bindNull(1);
        }
        else {
            statement.bindString(1, s);
        }
        if (s2 == null) {
            statement.bindNull(2);
        }
        else {
            statement.bindString(2, s2);
        }
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        }
        catch (Throwable t) {
            // On failure the transaction ends without being marked successful, so it rolls back,
            // and the statement is released before the error is rethrown.
            this.database.endTransaction();
            this.deleteStatement.release(statement);
            throw t;
        }
        // This commits, because setTransactionSuccessful has already run.
        this.database.endTransaction();
        // Release the shared statement so it can be reused
        final SharedSQLiteStatement delete = this.deleteStatement;
        if (statement != null) {
            delete.release(statement);
        }
    }

    @Override
    public Object getByShopAndBarber(final String s, final String s2, final Continuation<? super List<Service2>> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM services_v2 WHERE shopId = ? AND barberId = ?", 2);
        if (s == null) {
            query.bindNull(1);
        }
        else {
            query.bindString(1, s);
        }
        if (s2 == null) {
            query.bindNull(2);
        }
        else {
            query.bindString(2, s2);
        }
        // Handed to CoroutinesRoom.execute, which ties it to cancellation of the calling
        // coroutine.
        final CancellationSignal signal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, true, signal, new Callable<List<Service2>>() {
            @Override
            public List<Service2> call() throws Exception {
                ServiceDaoImpl.this.database.assertNotSuspendingTransaction();
                // Reading inside a transaction means all rows come from one consistent state of
                // the table.
                ServiceDaoImpl.this.database.beginTransaction();
                List<Service2> services;
                try {
                    final Cursor cursor = DBUtil.query(ServiceDaoImpl.this.database, query, false, null);
                    try {
                        // Column positions are looked up once before the loop, and
                        // getColumnIndexOrThrow throws if the table lacks any of these sixteen
                        // columns.
                        final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        final int shopIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shopId");
                        final int barberIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "barberId");
                        final int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        final int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
                        final int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                        final int isShopServiceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isShopService");
                        final int isEnabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isEnabled");
                        final int isKioskModeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isKioskMode");
                        final int isPrepaidOnlyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isPrepaidOnly");
                        final int orderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order");
                        final int taxesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "taxes");
                        final int centsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cents");
                        final int currencyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "currency");
                        final int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
                        final int categoryNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryName");
                        // When the query matches nothing, this list stays empty and is returned
                        // that way.
                        services = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            String id;
                            if (cursor.isNull(idIndex)) {
                                id = null;
                            }
                            else {
                                id = cursor.getString(idIndex);
                            }
                            String shopId;
                            if (cursor.isNull(shopIdIndex)) {
                                shopId = null;
                            }
                            else {
                                shopId = cursor.getString(shopIdIndex);
                            }
                            String barberId;
                            if (cursor.isNull(barberIdIndex)) {
                                barberId = null;
                            }
                            else {
                                barberId = cursor.getString(barberIdIndex);
                            }
                            String name;
                            if (cursor.isNull(nameIndex)) {
                                name = null;
                            }
                            else {
                                name = cursor.getString(nameIndex);
                            }
                            // A NULL duration stays null; otherwise the stored minutes become a
                            // Duration, so 45 reads back as 45 minutes.
                            Long minutes;
                            if (cursor.isNull(durationIndex)) {
                                minutes = null;
                            }
                            else {
                                minutes = cursor.getLong(durationIndex);
                            }
                            Duration duration;
                            if (minutes == null) {
                                duration = null;
                            }
                            else {
                                duration = Duration.ofMinutes(minutes);
                            }
                            String description;
                            if (cursor.isNull(descriptionIndex)) {
                                description = null;
                            }
                            else {
                                description = cursor.getString(descriptionIndex);
                            }
                            // Any nonzero integer counts as true, so a stored 2 also reads as
                            // true.
                            final boolean isShopService = cursor.getInt(isShopServiceIndex) != 0;
                            final boolean isEnabled = cursor.getInt(isEnabledIndex) != 0;
                            final boolean isKioskMode = cursor.getInt(isKioskModeIndex) != 0;
                            final boolean isPrepaidOnly = cursor.getInt(isPrepaidOnlyIndex) != 0;
                            final int order = cursor.getInt(orderIndex);
                            String taxesJson;
                            if (cursor.isNull(taxesIndex)) {
                                taxesJson = null;
                            }
                            else {
                                taxesJson = cursor.getString(taxesIndex);
                            }
                            // A null result from the adapter is replaced by EmptyList.c, so Service2 is
                            // not built with null taxes from this path.
                            List taxes = ServiceDaoImpl.this.taxConverter.taxesAdapter.fromJson(taxesJson);
                            if (taxes == null) {
                                taxes = EmptyList.INSTANCE;
                            }
                            Price price;
                            // Price is null only when both columns are NULL. Cents 1500 with a
                            // NULL currency gives a Price with a null currency, and a code that
                            // Currency.getInstance does not recognise throws
                            // IllegalArgumentException.
                            if (cursor.isNull(centsIndex) && cursor.isNull(currencyIndex)) {
                                price = null;
                            }
                            else {
                                final long cents = cursor.getLong(centsIndex);
                                String currencyCode;
                                if (cursor.isNull(currencyIndex)) {
                                    currencyCode = null;
                                }
                                else {
                                    currencyCode = cursor.getString(currencyIndex);
                                }
                                Currency currency;
                                if (currencyCode == null) {
                                    currency = null;
                                }
                                else {
                                    currency = Currency.getInstance(currencyCode);
                                }
                                price = new Price(cents, currency);
                            }
                            ServiceCategory category;
                            // The category is null only when both columns are NULL; otherwise it
                            // is built from whichever parts are present.
                            if (cursor.isNull(categoryIdIndex) && cursor.isNull(categoryNameIndex)) {
                                category = null;
                            }
                            else {
                                String categoryId;
                                if (cursor.isNull(categoryIdIndex)) {
                                    categoryId = null;
                                }
                                else {
                                    categoryId = cursor.getString(categoryIdIndex);
                                }
                                String categoryName;
                                if (cursor.isNull(categoryNameIndex)) {
                                    categoryName = null;
                                }
                                else {
                                    categoryName = cursor.getString(categoryNameIndex);
                                }
                                category = new ServiceCategory(categoryId, categoryName);
                            }
                            // The argument order differs from the column order, because price
                            // follows name and category comes before order, so any change here
                            // must be checked against the Service2 constructor.
                            services.add(new Service2(id, shopId, barberId, name, price, duration, description, isShopService, isEnabled, isKioskMode, isPrepaidOnly, category, order, taxes));
                        }
                        // Marked successful only after every row is mapped; the transaction writes
                        // nothing, so how it ends changes no data.
                        ServiceDaoImpl.this.database.setTransactionSuccessful();
                    }
                    finally {
                        // Closing the cursor and then releasing the query returns both resources
                        // even when mapping a row throws.
                        cursor.close();
                        query.release();
                    }
                }
                finally {
                    ServiceDaoImpl.this.database.endTransaction();
                }
                return services;
            }
        }, continuation);
    }

    @Override
    public Object replaceServices(final List<Service> list, final String s, final String s2, final Continuation<? super Unit> continuation) {
        // The inherited replaceServices runs inside the lambda passed to RoomDatabaseKt.b, which receives the
        // database and forwards the lambda's parameter as the continuation.
        return RoomDatabaseKt.withTransaction(this.database, transaction -> super.replaceServices(list, s, s2, transaction), continuation);
    }
}
