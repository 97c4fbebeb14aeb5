package com.privovik.squire.data.storage;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.barber.BarberRepository2;
import app.barber.BarbersSyncDao;
import app.service.BarberPhotoDao;
import payment.PaymentCardDao;

/**
 * The app's Room database ("SquireDb"): barbers with their Instagram photos, payment cards and
 * services. SquireDatabase_Impl creates the tables and the DAOs; the DI providers read the DAOs
 * under the short names below.
 */
public abstract class SquireDatabase extends RoomDatabase {

    public abstract BarberRepository2 getBarberDao();

    public abstract BarbersSyncDao getServiceDao();

    public abstract PaymentCardDao getPaymentCardDao();

    public abstract BarberPhotoDao getBarberPhotoDao();

    public BarberRepository2 barberRepository2() {
        return getBarberDao();
    }

    public BarbersSyncDao barbersSyncDao() {
        return getServiceDao();
    }

    public PaymentCardDao paymentCardDao() {
        return getPaymentCardDao();
    }

    public BarberPhotoDao dao() {
        return getBarberPhotoDao();
    }

    /** Deletes every row of the four tables, photos before their barbers. */
    @Override
    public void clearAllTables() {
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            db.execSQL("DELETE FROM `barbers_instagram_photos`");
            db.execSQL("DELETE FROM `barbers`");
            db.execSQL("DELETE FROM `payment_cards`");
            db.execSQL("DELETE FROM `services_v2`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }
}
