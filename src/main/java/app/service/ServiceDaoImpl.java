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

import java.time.Duration;

import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

import stdlib.core.q_2;

import kotlin.collections.EmptyList;

import kotlin.coroutines.Continuation;

/**
 * Room-style DAO for the services_v2 table. Rows are keyed by id, shopId and barberId together,
 * and duration, price, category and taxes are flattened into plain columns.
 */
public final class ServiceDaoImpl extends BarberPhotoDao
{
    public final RoomDatabase database;
    public final EntityInsertionAdapter<Service2> insertAdapter;
    public final EntityDeletionOrUpdateAdapter<Service2> updateAdapter;
    public final DurationConverter durationConverter;
    public final ServiceTaxConverter taxConverter;
    public final CurrencyConverter currencyConverter;
    public final SharedSQLiteStatement deleteStatement;

    /**
     * The converters are built before the adapters because the adapters' bind code reads
     * taxConverter when a row is written.
     */
    public ServiceDaoImpl(final RoomDatabase database) {
        this.durationConverter = new DurationConverter();
        this.taxConverter = new ServiceTaxConverter();
        this.currencyConverter = new CurrencyConverter();
        this.database = database;
        // The placeholders follow the column order in c(), from 1 to 16. OR IGNORE means a row
        // that breaks a table constraint is skipped without raising an error.
        this.insertAdapter = new EntityInsertionAdapter<Service2>(database) {
            @Override
            public String c() {
                return "INSERT OR IGNORE INTO `services_v2` (`id`,`shopId`,`barberId`,`name`,`duration`,`description`,`isShopService`,`isEnabled`,`isKioskMode`,`isPrepaidOnly`,`order`,`taxes`,`cents`,`currency`,`categoryId`,`categoryName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void e(final SupportSQLiteStatement statement, final Service2 service) {
                // This statement is reused for every row in insertAll, so each of the 16
                // placeholders is set on every call. A null field still sets its slot, so no value
                // carries over from the previous row.
                final String id = service.id;
                if (id == null) {
                    statement.C0(1);
                }
                else {
                    statement.m(1, id);
                }
                final String shopId = service.shopId;
                if (shopId == null) {
                    statement.C0(2);
                }
                else {
                    statement.m(2, shopId);
                }
                final String barberId = service.barberId;
                if (barberId == null) {
                    statement.C0(3);
                }
                else {
                    statement.m(3, barberId);
                }
                final String name = service.name;
                if (name == null) {
                    statement.C0(4);
                }
                else {
                    statement.m(4, name);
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
                    statement.C0(5);
                }
                else {
                    statement.W(5, (long)minutes);
                }
                final String description = service.description;
                if (description == null) {
                    statement.C0(6);
                }
                else {
                    statement.m(6, description);
                }
                // Booleans are stored as 1 or 0. The reader treats any nonzero value as true.
                statement.W(7, service.isShopService ? 1 : 0);
                statement.W(8, service.isEnabled ? 1 : 0);
                statement.W(9, service.isKioskMode ? 1 : 0);
                statement.W(10, service.isPrepaidOnly ? 1 : 0);
                statement.W(11, (long)service.order);
                // Taxes are always written as a JSON string and never as null. The list passed in
                // is expected to be non-null.
                statement.m(12, ServiceDaoImpl.this.taxConverter.encodeTaxes(service.taxes));
                // A missing price sets both slot 13 and slot 14. A price with no currency still
                // writes its cents and leaves only slot 14 empty.
                final Price price = service.price;
                if (price != null) {
                    statement.W(13, price.cents);
                    final Currency currency = price.currency;
                    String currencyCode = null;
                    if (currency != null) {
                        currencyCode = currency.getCurrencyCode();
                    }
                    if (currencyCode == null) {
                        statement.C0(14);
                    }
                    else {
                        statement.m(14, currencyCode);
                    }
                }
                else {
                    statement.C0(13);
                    statement.C0(14);
                }
                // Both category slots are set on every path, so a row without a category cannot
                // keep the previous row's category.
                final ServiceCategory category = service.category;
                if (category != null) {
                    final String categoryId = category.id;
                    if (categoryId == null) {
                        statement.C0(15);
                    }
                    else {
                        statement.m(15, categoryId);
                    }
                    final String categoryName = category.name;
                    if (categoryName == null) {
                        statement.C0(16);
                    }
                    else {
                        statement.m(16, categoryName);
                    }
                }
                else {
                    statement.C0(15);
                    statement.C0(16);
                }
            }
        };
        // This update writes the same 16 columns in the same order as the insert. Placeholders 17
        // to 19 hold the row's current key.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<Service2>(database) {
            @Override
            public String c() {
                return "UPDATE OR ABORT `services_v2` SET `id` = ?,`shopId` = ?,`barberId` = ?,`name` = ?,`duration` = ?,`description` = ?,`isShopService` = ?,`isEnabled` = ?,`isKioskMode` = ?,`isPrepaidOnly` = ?,`order` = ?,`taxes` = ?,`cents` = ?,`currency` = ?,`categoryId` = ?,`categoryName` = ? WHERE `id` = ? AND `shopId` = ? AND `barberId` = ?";
            }

            @Override
            public void e(final SupportSQLiteStatement statement, final Service2 service) {
                // Slots 1 to 16 are bound exactly as in the insert adapter. If you change one,
                // change the other to match.
                final String id = service.id;
                if (id == null) {
                    statement.C0(1);
                }
                else {
                    statement.m(1, id);
                }
                final String shopId = service.shopId;
                if (shopId == null) {
                    statement.C0(2);
                }
                else {
                    statement.m(2, shopId);
                }
                final String barberId = service.barberId;
                if (barberId == null) {
                    statement.C0(3);
                }
                else {
                    statement.m(3, barberId);
                }
                final String name = service.name;
                if (name == null) {
                    statement.C0(4);
                }
                else {
                    statement.m(4, name);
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
                    statement.C0(5);
                }
                else {
                    statement.W(5, (long)minutes);
                }
                final String description = service.description;
                if (description == null) {
                    statement.C0(6);
                }
                else {
                    statement.m(6, description);
                }
                statement.W(7, service.isShopService ? 1 : 0);
                statement.W(8, service.isEnabled ? 1 : 0);
                statement.W(9, service.isKioskMode ? 1 : 0);
                statement.W(10, service.isPrepaidOnly ? 1 : 0);
                statement.W(11, (long)service.order);
                statement.m(12, ServiceDaoImpl.this.taxConverter.encodeTaxes(service.taxes));
                final Price price = service.price;
                if (price != null) {
                    statement.W(13, price.cents);
                    final Currency currency = price.currency;
                    String currencyCode = null;
                    if (currency != null) {
                        currencyCode = currency.getCurrencyCode();
                    }
                    if (currencyCode == null) {
                        statement.C0(14);
                    }
                    else {
                        statement.m(14, currencyCode);
                    }
                }
                else {
                    statement.C0(13);
                    statement.C0(14);
                }
                final ServiceCategory category = service.category;
                if (category != null) {
                    final String categoryId = category.id;
                    if (categoryId == null) {
                        statement.C0(15);
                    }
                    else {
                        statement.m(15, categoryId);
                    }
                    final String categoryName = category.name;
                    if (categoryName == null) {
                        statement.C0(16);
                    }
                    else {
                        statement.m(16, categoryName);
                    }
                }
                else {
                    statement.C0(15);
                    statement.C0(16);
                }
                // The WHERE clause reuses the row's own id, shopId and barberId, so the key
                // columns are rewritten with the same values. In SQL, `= NULL` never matches, so a
                // service with any null key part updates no row.
                final String whereId = service.id;
                if (whereId == null) {
                    statement.C0(17);
                }
                else {
                    statement.m(17, whereId);
                }
                final String whereShopId = service.shopId;
                if (whereShopId == null) {
                    statement.C0(18);
                }
                else {
                    statement.m(18, whereShopId);
                }
                final String whereBarberId = service.barberId;
                if (whereBarberId == null) {
                    statement.C0(19);
                }
                else {
                    statement.m(19, whereBarberId);
                }
            }
        };
        // Removes every service for one shop and barber pair. A null argument matches no rows,
        // because `= NULL` is never true in SQL.
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String c() {
                return "DELETE FROM services_v2 WHERE shopId = ? AND barberId = ?";
            }
        };
    }

    @Override
    public Object insertAll(final List<? extends Service2> list, final Continuation<? super List<Long>> continuation) {
        // One statement is reused for the whole list. database.n() is reached only after every row
        // has been bound and run. database.j() runs in the finally block whether or not that
        // happens.
        return i4.f_2.b(this.database, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                ServiceDaoImpl.this.database.a();
                ServiceDaoImpl.this.database.i();
                List<Long> ids;
                try {
                    final EntityInsertionAdapter<Service2> adapter = ServiceDaoImpl.this.insertAdapter;
                    final SupportSQLiteStatement statement = adapter.a();
                    try {
                        // The returned list has one entry per input service, in input order. Row i
                        // of the input maps to entry i.
                        ids = new ArrayList<>(list.size());
                        int index = 0;
                        for (final Service2 service : list) {
                            adapter.e(statement, service);
                            ids.add(index, statement.d1());
                            index++;
                        }
                    }
                    finally {
                        // The statement is handed back in the finally block, so a failure partway
                        // through the list still returns it before the exception propagates.
                        adapter.d(statement);
                    }
                    ServiceDaoImpl.this.database.n();
                }
                finally {
                    ServiceDaoImpl.this.database.j();
                }
                return ids;
            }
        }, continuation);
    }

    @Override
    public Object updateAll(final List<? extends Service2> list, final Continuation<? super q_2> continuation) {
        // Each service is bound and run in turn on the shared statement. With OR ABORT, a
        // conflicting row throws, which ends the loop before database.n() is reached.
        return i4.f_2.b(this.database, true, new Callable<q_2>() {
            @Override
            public q_2 call() throws Exception {
                ServiceDaoImpl.this.database.a();
                ServiceDaoImpl.this.database.i();
                try {
                    final EntityDeletionOrUpdateAdapter<Service2> adapter = ServiceDaoImpl.this.updateAdapter;
                    final SupportSQLiteStatement statement = adapter.a();
                    try {
                        for (final Service2 service : list) {
                            adapter.e(statement, service);
                            statement.u();
                        }
                    }
                    finally {
                        adapter.d(statement);
                    }
                    ServiceDaoImpl.this.database.n();
                    return q_2.a;
                }
                finally {
                    ServiceDaoImpl.this.database.j();
                }
            }
        }, continuation);
    }

    @Override
    public Object upsertAll(final List<? extends Service2> list, final Continuation<? super q_2> continuation) {
        // The list and the work are handed to ServiceListAction, and RoomDatabaseKt.b runs it against this
        // database.
        return RoomDatabaseKt.withTransaction(this.database, new ServiceListAction(this, list, 0), continuation);
    }

    @Override
    public void deleteByShopAndBarber(final String s, final String s2) {
        // Both placeholders are set before database.a() and database.i(), so the binding does not
        // depend on that setup.
        this.database.b();
        final SupportSQLiteStatement statement = this.deleteStatement.a();
        if (s == null) {
            statement.C0(1);
        }
        else {
            statement.m(1, s);
        }
        if (s2 == null) {
            statement.C0(2);
        }
        else {
            statement.m(2, s2);
        }
        this.database.a();
        this.database.i();
        try {
            statement.u();
            this.database.n();
        }
        catch (Throwable t) {
            this.database.j();
            this.deleteStatement.d(statement);
            throw t;
        }
        this.database.j();
        // Release the shared statement so it can be reused
        final SharedSQLiteStatement delete = this.deleteStatement;
        // The flag is cleared only when the statement handed out is the cached one held in c. Any
        // other statement is left as it is.
        if (statement == delete.c) {
            delete.a.set(false);
        }
    }

    @Override
    public Object getByShopAndBarber(final String s, final String s2, final Continuation<? super List<Service2>> continuation) {
        // The query declares 2 arguments, one for shopId and one for barberId. It is released
        // together with the cursor in the finally block below.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM services_v2 WHERE shopId = ? AND barberId = ?", 2);
        if (s == null) {
            query.C0(1);
        }
        else {
            query.m(1, s);
        }
        if (s2 == null) {
            query.C0(2);
        }
        else {
            query.m(2, s2);
        }
        final CancellationSignal signal = new CancellationSignal();
        return i4.f_2.a(this.database, true, signal, new Callable<List<Service2>>() {
            @Override
            public List<Service2> call() throws Exception {
                ServiceDaoImpl.this.database.a();
                ServiceDaoImpl.this.database.i();
                List<Service2> services;
                try {
                    final Cursor cursor = k4.c_2.b(ServiceDaoImpl.this.database, query, false, null);
                    try {
                        // Column positions are looked up by name, so the list of reads below does
                        // not depend on the column order of SELECT *.
                        final int idIndex = k4.b_2.b(cursor, "id");
                        final int shopIdIndex = k4.b_2.b(cursor, "shopId");
                        final int barberIdIndex = k4.b_2.b(cursor, "barberId");
                        final int nameIndex = k4.b_2.b(cursor, "name");
                        final int durationIndex = k4.b_2.b(cursor, "duration");
                        final int descriptionIndex = k4.b_2.b(cursor, "description");
                        final int isShopServiceIndex = k4.b_2.b(cursor, "isShopService");
                        final int isEnabledIndex = k4.b_2.b(cursor, "isEnabled");
                        final int isKioskModeIndex = k4.b_2.b(cursor, "isKioskMode");
                        final int isPrepaidOnlyIndex = k4.b_2.b(cursor, "isPrepaidOnly");
                        final int orderIndex = k4.b_2.b(cursor, "order");
                        final int taxesIndex = k4.b_2.b(cursor, "taxes");
                        final int centsIndex = k4.b_2.b(cursor, "cents");
                        final int currencyIndex = k4.b_2.b(cursor, "currency");
                        final int categoryIdIndex = k4.b_2.b(cursor, "categoryId");
                        final int categoryNameIndex = k4.b_2.b(cursor, "categoryName");
                        // getCount() is only the starting capacity of the list. The rows are added
                        // as the cursor advances.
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
                            // Stored minutes become a Duration again. A null column gives a null
                            // duration, not a zero one.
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
                            List taxes = ServiceDaoImpl.this.taxConverter.taxesAdapter.a(taxesJson);
                            if (taxes == null) {
                                taxes = EmptyList.c;
                            }
                            Price price;
                            // A Price is rebuilt unless both columns are null. A row with cents
                            // but no currency gets a Price whose currency is null.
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
                                    // Currency.getInstance throws IllegalArgumentException if the
                                    // stored code is not a known ISO 4217 code.
                                    currency = Currency.getInstance(currencyCode);
                                }
                                price = new Price(cents, currency);
                            }
                            ServiceCategory category;
                            // A ServiceCategory is created when either column holds a value. Only
                            // when both are null does the service get a null category.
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
                            // The constructor order differs from the column order: price comes
                            // before duration, and category comes before order and taxes.
                            services.add(new Service2(id, shopId, barberId, name, price, duration, description, isShopService, isEnabled, isKioskMode, isPrepaidOnly, category, order, taxes));
                        }
                        // database.n() runs only after every row has been read. database.j() runs
                        // in the outer finally block whether or not that happens.
                        ServiceDaoImpl.this.database.n();
                    }
                    finally {
                        cursor.close();
                        query.release();
                    }
                }
                finally {
                    ServiceDaoImpl.this.database.j();
                }
                return services;
            }
        }, continuation);
    }

    @Override
    public Object replaceServices(final List<Service> list, final String s, final String s2, final Continuation<? super q_2> continuation) {
        // The inherited replaceServices runs inside the lambda passed to RoomDatabaseKt.b, which receives the
        // database and forwards the lambda's parameter as the continuation.
        return RoomDatabaseKt.withTransaction(this.database, transaction -> super.replaceServices(list, s, s2, transaction), continuation);
    }
}
