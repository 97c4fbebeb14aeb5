/*
 * A Toothpick module that builds the Room database once, when the module is constructed. It binds
 * four data-access types to providers that all wrap that single database instance.
 */
package di.providers;

import android.app.Application;

import app.barber.BarberRepository2;
import app.barber.BarbersSyncDao;
import app.di.PaymentProviders;
import app.service.BarberPhotoDao;

import com.privovik.squire.data.storage.SquireDatabase;

import kotlin.jvm.internal.Intrinsics;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import java.util.HashSet;

import payment.PaymentCardDao;

import toothpick.config.Module;

public final class DatabaseModule extends Module {
    public DatabaseModule(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        RoomDatabase.Builder<SquireDatabase> builder = Room.databaseBuilder(application, SquireDatabase.class, "SquireDb");
        // When upgrading from any of these six versions with no migration defined, Room drops and
        // recreates the tables instead of failing, so data stored under those versions is lost.
        int[] versions = {1, 2, 3, 4, 5, 6};
        // Each pass registers one start version; the bound of 6 matches the array length.
        for (int i = 0; i < 6; i++) {
            int version = versions[i];
            builder.fallbackToDestructiveMigrationFrom(version);
        }
        SquireDatabase db = builder.build();
        // Type tag 0 makes each provider read from the database rather than from a screen, and
        // each get() call asks the database for the accessor again.
        bind(BarberRepository2.class).toProviderInstance(new ProvidesPrimaryProvider(db, 0));
        bind(BarbersSyncDao.class).toProviderInstance(new ProvidesSecondaryProvider(db, 0));
        bind(PaymentCardDao.class).toProviderInstance(new ProvidesViewModelProvider(db, 0));
        bind(BarberPhotoDao.class).toProviderInstance(new PaymentProviders(db, 1));
    }
}
