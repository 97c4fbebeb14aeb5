/*
 * Dispatches Realm persistence operations for 35 entity model classes to per-class proxy code,
 * choosing a branch by comparing the model's Class against each entity class in turn. Most
 * branches forward to static methods of the matching proxy class, while Appointment, BarberService
 * and WaitingListRecord are partly handled inline, field by field. Copy and insert paths pass one
 * identity cache map through every nested call, so an object reached twice resolves to one managed
 * copy or one row. Proxy construction relies on BaseRealm.objectContext being filled just before
 * the constructor runs and cleared right after.
 */
package io.realm;

import com.privovik.entities.Address;
import com.privovik.entities.Appointment;
import com.privovik.entities.AppointmentService;
import com.privovik.entities.Barber;
import com.privovik.entities.BarberService;
import com.privovik.entities.Brand;
import com.privovik.entities.BrandShopInfo;
import com.privovik.entities.Category;
import com.privovik.entities.CostService;
import com.privovik.entities.CostTax;
import com.privovik.entities.Costs;
import com.privovik.entities.Customer;
import com.privovik.entities.CustomerPhoto;
import com.privovik.entities.Details;
import com.privovik.entities.Fees;
import com.privovik.entities.GiftCard;
import com.privovik.entities.InstagramPhoto;
import com.privovik.entities.Location;
import com.privovik.entities.MembershipDiscount;
import com.privovik.entities.Payment;
import com.privovik.entities.PaymentCard;
import com.privovik.entities.Photo;
import com.privovik.entities.Professional;
import com.privovik.entities.Promocode;
import com.privovik.entities.Promos;
import com.privovik.entities.Service;
import com.privovik.entities.Services;
import com.privovik.entities.Shop;
import com.privovik.entities.StaticMap;
import com.privovik.entities.Tax;
import com.privovik.entities.Taxes;
import com.privovik.entities.Tip;
import com.privovik.entities.Tips;
import com.privovik.entities.WaitingList;
import com.privovik.entities.WaitingListRecord;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Keeps no instance state, so one mediator can serve every call, and each method is a chain of
 * Class.equals tests over the same classes. Supporting another model class means adding it to
 * MODEL_CLASSES, to getExpectedObjectSchemaInfoMap and to every if-else chain. A class left out of
 * a chain reaches that chain's final throw instead of being handled.
 */
@RealmModule
class EntitiesModuleMediator extends RealmProxyMediator {

    /**
     * Holds the 35 model classes this mediator accepts. It is filled once in the static block
     * below and returned as-is by getModelClasses, so every caller receives the same set instance
     * rather than a copy.
     */
    public static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The initial capacity of 35 equals the number of add calls that follow. A HashSet keeps
        // no insertion order, so nothing may depend on the order of the listing here; the if-else
        // chains below fix their own order separately.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(35);
        modelClasses.add(Costs.class);
        modelClasses.add(Photo.class);
        modelClasses.add(Taxes.class);
        modelClasses.add(Tax.class);
        modelClasses.add(GiftCard.class);
        modelClasses.add(CostService.class);
        modelClasses.add(CostTax.class);
        modelClasses.add(Professional.class);
        modelClasses.add(Customer.class);
        modelClasses.add(InstagramPhoto.class);
        modelClasses.add(Appointment.class);
        modelClasses.add(PaymentCard.class);
        modelClasses.add(Tip.class);
        modelClasses.add(Payment.class);
        modelClasses.add(WaitingList.class);
        modelClasses.add(Category.class);
        modelClasses.add(BarberService.class);
        modelClasses.add(Details.class);
        modelClasses.add(AppointmentService.class);
        modelClasses.add(Address.class);
        modelClasses.add(Shop.class);
        modelClasses.add(Promocode.class);
        modelClasses.add(BrandShopInfo.class);
        modelClasses.add(StaticMap.class);
        modelClasses.add(CustomerPhoto.class);
        modelClasses.add(MembershipDiscount.class);
        modelClasses.add(Service.class);
        modelClasses.add(Tips.class);
        modelClasses.add(Location.class);
        modelClasses.add(Barber.class);
        modelClasses.add(Services.class);
        modelClasses.add(Fees.class);
        modelClasses.add(Brand.class);
        modelClasses.add(WaitingListRecord.class);
        modelClasses.add(Promos.class);
        // Wrapping the set in an unmodifiable view makes any add, remove or clear by a caller of
        // getModelClasses throw UnsupportedOperationException. The registered classes therefore
        // stay fixed once the class has been initialised.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Takes no arguments and sets nothing; all behaviour comes from the static class set and from
     * the parameters passed to each call.
     */
    public EntitiesModuleMediator() {
    }

    /**
     * Returns a managed object in realm equivalent to obj. For most classes the work is forwarded
     * to the proxy's static copyOrUpdate; Appointment and BarberService are copied inline. The
     * cache maps each source object already visited in this call tree to its managed proxy, so
     * shared or cyclic references end up as one row. update decides whether a row with a matching
     * primary key is overwritten rather than a new row created, and flags are handed to every
     * OsObjectBuilder made here.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Each forwarding branch calls checkIndices on the schema before reading
        // schema.columnIndices, and every branch in this method keeps that order. The proxy
        // returns the model type, so clazz.cast only narrows the static type back to E.
        if (clazz.equals(Costs.class)) {
            RealmSchema schema = realm.schema;
            schema.checkIndices();
            return clazz.cast(com_privovik_entities_CostsRealmProxy.copyOrUpdate(realm, (com_privovik_entities_CostsRealmProxy.CostsColumnInfo) schema.columnIndices.getColumnInfo(Costs.class), (Costs) obj, update, cache, flags));
        } else if (clazz.equals(Photo.class)) {
            RealmSchema schema = realm.schema;
            schema.checkIndices();
            return clazz.cast(com_privovik_entities_PhotoRealmProxy.copyOrUpdate(realm, (com_privovik_entities_PhotoRealmProxy.PhotoColumnInfo) schema.columnIndices.getColumnInfo(Photo.class), (Photo) obj, update, cache, flags));
        } else if (clazz.equals(Taxes.class)) {
            RealmSchema schema = realm.schema;
            schema.checkIndices();
            return clazz.cast(com_privovik_entities_TaxesRealmProxy.copyOrUpdate(realm, (com_privovik_entities_TaxesRealmProxy.TaxesColumnInfo) schema.columnIndices.getColumnInfo(Taxes.class), (Taxes) obj, update, cache, flags));
        } else if (clazz.equals(Tax.class)) {
            RealmSchema schema = realm.schema;
            schema.checkIndices();
            return clazz.cast(com_privovik_entities_TaxRealmProxy.copyOrUpdate(realm, (com_privovik_entities_TaxRealmProxy.TaxColumnInfo) schema.columnIndices.getColumnInfo(Tax.class), (Tax) obj, update, cache, flags));
        } else if (clazz.equals(GiftCard.class)) {
            RealmSchema schema = realm.schema;
            schema.checkIndices();
            return clazz.cast(com_privovik_entities_GiftCardRealmProxy.copyOrUpdate(realm, (com_privovik_entities_GiftCardRealmProxy.GiftCardColumnInfo) schema.columnIndices.getColumnInfo(GiftCard.class), (GiftCard) obj, update, cache, flags));
        } else if (clazz.equals(CostService.class)) {
            RealmSchema schema = realm.schema;
            schema.checkIndices();
            return clazz.cast(com_privovik_entities_CostServiceRealmProxy.copyOrUpdate(realm, (com_privovik_entities_CostServiceRealmProxy.CostServiceColumnInfo) schema.columnIndices.getColumnInfo(CostService.class), (CostService) obj, update, cache, flags));
        } else if (clazz.equals(CostTax.class)) {
            RealmSchema schema = realm.schema;
            schema.checkIndices();
            return clazz.cast(com_privovik_entities_CostTaxRealmProxy.copyOrUpdate(realm, (com_privovik_entities_CostTaxRealmProxy.CostTaxColumnInfo) schema.columnIndices.getColumnInfo(CostTax.class), (CostTax) obj, update, cache, flags));
        } else if (clazz.equals(Professional.class)) {
            RealmSchema schema = realm.schema;
            schema.checkIndices();
            return clazz.cast(com_privovik_entities_ProfessionalRealmProxy.copyOrUpdate(realm, (com_privovik_entities_ProfessionalRealmProxy.ProfessionalColumnInfo) schema.columnIndices.getColumnInfo(Professional.class), (Professional) obj, update, cache, flags));
        } else if (clazz.equals(Customer.class)) {
            RealmSchema schema = realm.schema;
            schema.checkIndices();
            return clazz.cast(com_privovik_entities_CustomerRealmProxy.copyOrUpdate(realm, (com_privovik_entities_CustomerRealmProxy.CustomerColumnInfo) schema.columnIndices.getColumnInfo(Customer.class), (Customer) obj, update, cache, flags));
        } else if (clazz.equals(InstagramPhoto.class)) {
            RealmSchema schema = realm.schema;
            schema.checkIndices();
            return clazz.cast(com_privovik_entities_InstagramPhotoRealmProxy.copyOrUpdate(realm, (com_privovik_entities_InstagramPhotoRealmProxy.InstagramPhotoColumnInfo) schema.columnIndices.getColumnInfo(InstagramPhoto.class), (InstagramPhoto) obj, update, cache, flags));
        } else if (clazz.equals(Appointment.class)) {
            RealmSchema schema = realm.schema;
            schema.checkIndices();
            // Appointment is copied inline rather than forwarded. Its column info supplies every
            // column key used below, including idColKey, which the update path uses to look the
            // object up by primary key.
            com_privovik_entities_AppointmentRealmProxy.AppointmentColumnInfo columnInfo = (com_privovik_entities_AppointmentRealmProxy.AppointmentColumnInfo) schema.columnIndices.getColumnInfo(Appointment.class);
            Appointment appointment = (Appointment) obj;
            // Only live managed proxies are checked here. A frozen object or a plain unmanaged
            // Appointment skips this block entirely and is always copied field by field below.
            if (appointment instanceof RealmObjectProxy && !RealmObject.isFrozen(appointment)) {
                RealmObjectProxy proxy = (RealmObjectProxy) appointment;
                if (proxy.realmGet$proxyState().realm != null) {
                    BaseRealm otherRealm = proxy.realmGet$proxyState().realm;
                    // A managed object may only be read on the thread of its own Realm, so a live
                    // proxy whose Realm has a different threadId stops the whole copy with
                    // IllegalArgumentException before any row is read or written.
                    if (otherRealm.threadId != realm.threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    // When the object already belongs to a Realm on the same canonical path it is
                    // returned unchanged, with no cache entry and no write. A live proxy from a
                    // different file continues and is copied like an unmanaged object, read
                    // through its getters.
                    if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                        return clazz.cast(appointment);
                    }
                }
            }
            // The context is fetched now but only filled when an existing row is found. It must be
            // cleared after use, otherwise a later proxy constructor could bind to this row.
            BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
            // A hit means this Appointment was already copied earlier in the same call tree, for
            // example reached through a child's link back to it. The earlier managed copy is then
            // returned, so no second row is made.
            RealmObjectProxy cachedRealmObject = cache.get(appointment);
            if (cachedRealmObject != null) {
                appointment = (Appointment) cachedRealmObject;
            } else {
                boolean canUpdate;
                com_privovik_entities_AppointmentRealmProxy realmObjectCopy;
                // With update true, the id primary key decides between overwriting and inserting.
                // findFirstString on the id column returns -1 when no row holds that id.
                if (update) {
                    Table table = realm.schema.getTable(Appointment.class);
                    // Example: an id already stored at object key 42 gives objKey 42 and the
                    // overwrite path; an id that no row holds gives -1 and the create path.
                    long objKey = table.findFirstString(columnInfo.idColKey, appointment.realmGet$id());
                    if (objKey != -1L) {
                        try {
                            // A proxy bound to the found row is built through the object context.
                            // It is put into the cache before any child is copied, so a child that
                            // links back to this Appointment receives this proxy instead of
                            // recursing forever.
                            UncheckedRow row = table.getUncheckedRow(objKey);
                            List<String> excludeFields = Collections.emptyList();
                            objectContext.realm = realm;
                            objectContext.row = row;
                            objectContext.columnInfo = columnInfo;
                            objectContext.acceptDefaultValue = false;
                            objectContext.excludeFields = excludeFields;
                            realmObjectCopy = new com_privovik_entities_AppointmentRealmProxy();
                            cache.put(appointment, realmObjectCopy);
                        } finally {
                            objectContext.clear();
                        }
                        // update is true on this path, so canUpdate becomes true and the found row
                        // will be overwritten by the builder below.
                        canUpdate = update;
                    } else {
                        // No stored row has this id, so the object is inserted as new even though
                        // update was requested.
                        canUpdate = false;
                        realmObjectCopy = null;
                    }
                } else {
                    // update is false, so canUpdate is false and the create path runs without any
                    // primary-key lookup.
                    canUpdate = update;
                    realmObjectCopy = null;
                }
                // Both paths start from the same source object. Only this path passes lists and
                // links through the builder; the create path instead sets them on the new proxy
                // after its row exists.
                if (canUpdate) {
                    // Overwrite the existing row with the values of the given object
                    Table table = realm.schema.getTable(Appointment.class);
                    // The builder gathers every column value, whether scalar, list or link, and
                    // the row is written only when updateExistingTopLevelObject runs at the end of
                    // this block.
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    // The id is added like any other column. The row was found by this same value,
                    // so the stored key is unchanged.
                    builder.addString(columnInfo.idColKey, appointment.realmGet$id());
                    builder.addDate(columnInfo.dateTimeColKey, appointment.realmGet$dateTime());
                    builder.addString(columnInfo.dayColKey, appointment.realmGet$day());
                    builder.addInteger(columnInfo.numberInLineColKey, appointment.realmGet$numberInLine());
                    builder.addString(columnInfo.confirmationCodeColKey, appointment.realmGet$confirmationCode());
                    builder.addInteger(columnInfo.recurrEveryNumDaysColKey, appointment.realmGet$recurrEveryNumDays());
                    builder.addInteger(columnInfo.totalWithTipColKey, appointment.realmGet$totalWithTip());
                    // Each list item is resolved to a managed object first. Items already in the
                    // cache are reused, and the rest are copied with update forced to true, so a
                    // child whose key is already stored is overwritten too. The resulting list
                    // replaces the stored list in one addObjectList call, keeping source order;
                    // for example source items s1 then s2 give a stored list of their two managed
                    // copies in that order.
                    RealmList<AppointmentService> appointmentServiceList = appointment.realmGet$appointmentService();
                    if (appointmentServiceList != null) {
                        RealmList<AppointmentService> appointmentServiceManagedCopy = new RealmList<>();
                        for (int i = 0; i < appointmentServiceList.size(); i++) {
                            AppointmentService appointmentServiceItem = appointmentServiceList.get(i);
                            // The cache lookup keeps identity: an AppointmentService already
                            // copied earlier in this call tree, for example through another
                            // parent, is reused, so both references point at one managed row.
                            AppointmentService cacheAppointmentService = (AppointmentService) cache.get(appointmentServiceItem);
                            if (cacheAppointmentService != null) {
                                appointmentServiceManagedCopy.add(cacheAppointmentService);
                            } else {
                                RealmSchema linkSchema = realm.schema;
                                linkSchema.checkIndices();
                                appointmentServiceManagedCopy.add(com_privovik_entities_AppointmentServiceRealmProxy.copyOrUpdate(realm,
                                        (com_privovik_entities_AppointmentServiceRealmProxy.AppointmentServiceColumnInfo) linkSchema.columnIndices.getColumnInfo(AppointmentService.class),
                                        appointmentServiceItem, true, cache, flags));
                            }
                        }
                        builder.addObjectList(columnInfo.appointmentServiceColKey, appointmentServiceManagedCopy);
                    } else {
                        i_2.c(builder, columnInfo.appointmentServiceColKey);
                    }
                    builder.addInteger(columnInfo.totalCostNoDiscountColKey, appointment.realmGet$totalCostNoDiscount());
                    builder.addInteger(columnInfo.totalCostWithoutTaxesColKey, appointment.realmGet$totalCostWithoutTaxes());
                    builder.addInteger(columnInfo.durationColKey, appointment.realmGet$duration());
                    builder.addString(columnInfo.customerIdColKey, appointment.realmGet$customerId());
                    builder.addString(columnInfo.barberIdColKey, appointment.realmGet$barberId());
                    builder.addString(columnInfo.shopIdColKey, appointment.realmGet$shopId());
                    builder.addString(columnInfo.recurrUntilColKey, appointment.realmGet$recurrUntil());
                    builder.addString(columnInfo.updatedAtColKey, appointment.realmGet$updatedAt());
                    builder.addString(columnInfo.recurringIdColKey, appointment.realmGet$recurringId());
                    builder.addInteger(columnInfo.tipAmountColKey, appointment.realmGet$tipAmount());
                    builder.addBoolean(columnInfo.isRecurringColKey, appointment.realmGet$isRecurring());
                    builder.addInteger(columnInfo.maxRefundAmountColKey, appointment.realmGet$maxRefundAmount());
                    builder.addInteger(columnInfo.totalCostNoTaxesAndDiscountColKey, appointment.realmGet$totalCostNoTaxesAndDiscount());
                    builder.addDate(columnInfo.endTimeColKey, appointment.realmGet$endTime());
                    builder.addInteger(columnInfo.totalCostColKey, appointment.realmGet$totalCost());
                    builder.addInteger(columnInfo.refundedAmountColKey, appointment.realmGet$refundedAmount());
                    builder.addInteger(columnInfo.statusColKey, appointment.realmGet$status());
                    builder.addString(columnInfo.paymentStatusColKey, appointment.realmGet$paymentStatus());
                    // Each to-one link follows the same rule. A null source stores a null link, a
                    // cached source reuses its managed copy, and any other object is copied into
                    // realm with update forced to true before its managed copy is linked.
                    Customer customerObj = appointment.realmGet$customer();
                    if (customerObj == null) {
                        // Adding null explicitly clears a customer link that the existing row may
                        // still hold, instead of leaving the old link in place.
                        builder.addNull(columnInfo.customerColKey);
                    } else {
                        Customer cacheCustomer = (Customer) cache.get(customerObj);
                        if (cacheCustomer != null) {
                            builder.addObject(columnInfo.customerColKey, cacheCustomer);
                        } else {
                            long customerColKey = columnInfo.customerColKey;
                            RealmSchema linkSchema = realm.schema;
                            linkSchema.checkIndices();
                            builder.addObject(customerColKey,
                                    com_privovik_entities_CustomerRealmProxy.copyOrUpdate(realm,
                                    (com_privovik_entities_CustomerRealmProxy.CustomerColumnInfo) linkSchema.columnIndices.getColumnInfo(Customer.class), customerObj,
                                    true, cache, flags));
                        }
                    }
                    // The shop link is resolved exactly like customer: null clears it, a cached
                    // copy is reused, otherwise the Shop proxy copies the object with update true.
                    Shop shopObj = appointment.realmGet$shop();
                    if (shopObj == null) {
                        builder.addNull(columnInfo.shopColKey);
                    } else {
                        Shop cacheShop = (Shop) cache.get(shopObj);
                        if (cacheShop != null) {
                            builder.addObject(columnInfo.shopColKey, cacheShop);
                        } else {
                            long shopColKey = columnInfo.shopColKey;
                            RealmSchema linkSchema = realm.schema;
                            linkSchema.checkIndices();
                            builder.addObject(shopColKey,
                                    com_privovik_entities_ShopRealmProxy.copyOrUpdate(realm,
                                    (com_privovik_entities_ShopRealmProxy.ShopColumnInfo) linkSchema.columnIndices.getColumnInfo(Shop.class), shopObj, true, cache,
                                    flags));
                        }
                    }
                    // Payment follows the same three cases. Because the cache is shared, a Payment
                    // already copied through another object in this call tree is linked rather
                    // than copied again.
                    Payment paymentObj = appointment.realmGet$payment();
                    if (paymentObj == null) {
                        builder.addNull(columnInfo.paymentColKey);
                    } else {
                        Payment cachePayment = (Payment) cache.get(paymentObj);
                        if (cachePayment != null) {
                            builder.addObject(columnInfo.paymentColKey, cachePayment);
                        } else {
                            long paymentColKey = columnInfo.paymentColKey;
                            RealmSchema linkSchema = realm.schema;
                            linkSchema.checkIndices();
                            builder.addObject(paymentColKey,
                                    com_privovik_entities_PaymentRealmProxy.copyOrUpdate(realm,
                                    (com_privovik_entities_PaymentRealmProxy.PaymentColumnInfo) linkSchema.columnIndices.getColumnInfo(Payment.class), paymentObj,
                                    true, cache, flags));
                        }
                    }
                    // The barber link is resolved like the links above, reusing a cached Barber
                    // copy when one exists.
                    Barber barberObj = appointment.realmGet$barber();
                    if (barberObj == null) {
                        builder.addNull(columnInfo.barberColKey);
                    } else {
                        Barber cacheBarber = (Barber) cache.get(barberObj);
                        if (cacheBarber != null) {
                            builder.addObject(columnInfo.barberColKey, cacheBarber);
                        } else {
                            long barberColKey = columnInfo.barberColKey;
                            RealmSchema linkSchema = realm.schema;
                            linkSchema.checkIndices();
                            builder.addObject(barberColKey,
                                    com_privovik_entities_BarberRealmProxy.copyOrUpdate(realm,
                                    (com_privovik_entities_BarberRealmProxy.BarberColumnInfo) linkSchema.columnIndices.getColumnInfo(Barber.class), barberObj, true,
                                    cache, flags));
                        }
                    }
                    // Costs is a top-level model of its own, so the linked Costs goes through its
                    // proxy's copyOrUpdate and is linked by reference rather than stored inside
                    // the appointment row.
                    Costs costsObj = appointment.realmGet$costs();
                    if (costsObj == null) {
                        builder.addNull(columnInfo.costsColKey);
                    } else {
                        Costs cacheCosts = (Costs) cache.get(costsObj);
                        if (cacheCosts != null) {
                            builder.addObject(columnInfo.costsColKey, cacheCosts);
                        } else {
                            long costsColKey = columnInfo.costsColKey;
                            RealmSchema linkSchema = realm.schema;
                            linkSchema.checkIndices();
                            builder.addObject(costsColKey,
                                    com_privovik_entities_CostsRealmProxy.copyOrUpdate(realm,
                                    (com_privovik_entities_CostsRealmProxy.CostsColumnInfo) linkSchema.columnIndices.getColumnInfo(Costs.class), costsObj, true,
                                    cache, flags));
                        }
                    }
                    // Promo codes follow the same list rule as appointmentService: cached items
                    // are reused, the rest are copied with update true, and the whole stored list
                    // is replaced in source order.
                    RealmList<Promocode> promosList = appointment.realmGet$promos();
                    if (promosList != null) {
                        RealmList<Promocode> promosManagedCopy = new RealmList<>();
                        for (int i = 0; i < promosList.size(); i++) {
                            Promocode promosItem = promosList.get(i);
                            Promocode cachePromocode = (Promocode) cache.get(promosItem);
                            if (cachePromocode != null) {
                                promosManagedCopy.add(cachePromocode);
                            } else {
                                RealmSchema linkSchema = realm.schema;
                                linkSchema.checkIndices();
                                promosManagedCopy.add(com_privovik_entities_PromocodeRealmProxy.copyOrUpdate(realm,
                                        (com_privovik_entities_PromocodeRealmProxy.PromocodeColumnInfo) linkSchema.columnIndices.getColumnInfo(Promocode.class),
                                        promosItem, true, cache, flags));
                            }
                        }
                        builder.addObjectList(columnInfo.promosColKey, promosManagedCopy);
                    } else {
                        i_2.c(builder, columnInfo.promosColKey);
                    }
                    builder.addString(columnInfo.platformColKey, appointment.realmGet$platform());
                    builder.addBoolean(columnInfo.paidInShopColKey, appointment.realmGet$paidInShop());
                    // membershipDiscounts is handled like the other two lists. Each list is turned
                    // into managed copies before updateExistingTopLevelObject, since the builder
                    // receives those copies and not the source items.
                    RealmList<MembershipDiscount> membershipDiscountsList = appointment.realmGet$membershipDiscounts();
                    if (membershipDiscountsList != null) {
                        RealmList<MembershipDiscount> membershipDiscountsManagedCopy = new RealmList<>();
                        for (int i = 0; i < membershipDiscountsList.size(); i++) {
                            MembershipDiscount membershipDiscountsItem = membershipDiscountsList.get(i);
                            MembershipDiscount cacheMembershipDiscount = (MembershipDiscount) cache.get(membershipDiscountsItem);
                            if (cacheMembershipDiscount != null) {
                                membershipDiscountsManagedCopy.add(cacheMembershipDiscount);
                            } else {
                                RealmSchema linkSchema = realm.schema;
                                linkSchema.checkIndices();
                                membershipDiscountsManagedCopy.add(com_privovik_entities_MembershipDiscountRealmProxy.copyOrUpdate(realm,
                                        (com_privovik_entities_MembershipDiscountRealmProxy.MembershipDiscountColumnInfo) linkSchema.columnIndices.getColumnInfo(MembershipDiscount.class),
                                        membershipDiscountsItem, true, cache, flags));
                            }
                        }
                        builder.addObjectList(columnInfo.membershipDiscountsColKey, membershipDiscountsManagedCopy);
                    } else {
                        i_2.c(builder, columnInfo.membershipDiscountsColKey);
                    }
                    // All collected values are written to the existing row in this one step. Until
                    // this call the row still holds its previous values, even though child objects
                    // may already have been written by their own copyOrUpdate calls.
                    builder.updateExistingTopLevelObject();
                    // The proxy built before the write is returned. It is bound to the row that
                    // was just updated, so it reflects the new values.
                    appointment = realmObjectCopy;
                } else {
                    // Create a new managed copy of the given object
                    RealmObjectProxy cachedCopy = cache.get(appointment);
                    if (cachedCopy != null) {
                        appointment = (Appointment) cachedCopy;
                    } else {
                        // Only scalar columns go through the builder on this path. Lists and links
                        // are filled on the new proxy after createNewObject, which lets this
                        // Appointment enter the cache before any child is copied.
                        Table table = realm.schema.getTable(Appointment.class);
                        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                        // The id is written when the row is created. When update was true, this id
                        // was just found to be absent from the table.
                        builder.addString(columnInfo.idColKey, appointment.realmGet$id());
                        builder.addDate(columnInfo.dateTimeColKey, appointment.realmGet$dateTime());
                        builder.addString(columnInfo.dayColKey, appointment.realmGet$day());
                        builder.addInteger(columnInfo.numberInLineColKey, appointment.realmGet$numberInLine());
                        builder.addString(columnInfo.confirmationCodeColKey, appointment.realmGet$confirmationCode());
                        builder.addInteger(columnInfo.recurrEveryNumDaysColKey, appointment.realmGet$recurrEveryNumDays());
                        builder.addInteger(columnInfo.totalWithTipColKey, appointment.realmGet$totalWithTip());
                        builder.addInteger(columnInfo.totalCostNoDiscountColKey, appointment.realmGet$totalCostNoDiscount());
                        builder.addInteger(columnInfo.totalCostWithoutTaxesColKey, appointment.realmGet$totalCostWithoutTaxes());
                        builder.addInteger(columnInfo.durationColKey, appointment.realmGet$duration());
                        builder.addString(columnInfo.customerIdColKey, appointment.realmGet$customerId());
                        builder.addString(columnInfo.barberIdColKey, appointment.realmGet$barberId());
                        builder.addString(columnInfo.shopIdColKey, appointment.realmGet$shopId());
                        builder.addString(columnInfo.recurrUntilColKey, appointment.realmGet$recurrUntil());
                        builder.addString(columnInfo.updatedAtColKey, appointment.realmGet$updatedAt());
                        builder.addString(columnInfo.recurringIdColKey, appointment.realmGet$recurringId());
                        builder.addInteger(columnInfo.tipAmountColKey, appointment.realmGet$tipAmount());
                        builder.addBoolean(columnInfo.isRecurringColKey, appointment.realmGet$isRecurring());
                        builder.addInteger(columnInfo.maxRefundAmountColKey, appointment.realmGet$maxRefundAmount());
                        builder.addInteger(columnInfo.totalCostNoTaxesAndDiscountColKey, appointment.realmGet$totalCostNoTaxesAndDiscount());
                        builder.addDate(columnInfo.endTimeColKey, appointment.realmGet$endTime());
                        builder.addInteger(columnInfo.totalCostColKey, appointment.realmGet$totalCost());
                        builder.addInteger(columnInfo.refundedAmountColKey, appointment.realmGet$refundedAmount());
                        builder.addInteger(columnInfo.statusColKey, appointment.realmGet$status());
                        builder.addString(columnInfo.paymentStatusColKey, appointment.realmGet$paymentStatus());
                        builder.addString(columnInfo.platformColKey, appointment.realmGet$platform());
                        builder.addBoolean(columnInfo.paidInShopColKey, appointment.realmGet$paidInShop());
                        // createNewObject writes the collected values as a new row and returns
                        // that row; the steps below then set its lists and links.
                        UncheckedRow row = builder.createNewObject();
                        // The object context is filled right before the proxy is constructed and
                        // cleared right after, because the proxy constructor takes its realm, row
                        // and column info from it. checkIndices again precedes the getColumnInfo
                        // call.
                        BaseRealm.RealmObjectContext copyContext = BaseRealm.objectContext.get();
                        RealmSchema copySchema = realm.schema;
                        copySchema.checkIndices();
                        ColumnInfo copyColumnInfo = copySchema.columnIndices.getColumnInfo(Appointment.class);
                        List<String> excludeFields = Collections.emptyList();
                        copyContext.realm = realm;
                        copyContext.row = row;
                        copyContext.columnInfo = copyColumnInfo;
                        copyContext.acceptDefaultValue = false;
                        copyContext.excludeFields = excludeFields;
                        com_privovik_entities_AppointmentRealmProxy managedCopy = new com_privovik_entities_AppointmentRealmProxy();
                        copyContext.clear();
                        // Registering the new proxy before copying children means a child that
                        // links back to this Appointment, directly or through a chain, finds it in
                        // the cache and links to this row.
                        cache.put(appointment, managedCopy);
                        // Unlike the update path, children here are copied with the caller's
                        // update flag rather than true, so with update false every uncached child
                        // becomes a new row. The managed list is cleared before items are
                        // appended, and a null source list leaves the managed list untouched.
                        RealmList<AppointmentService> appointmentServiceList = appointment.realmGet$appointmentService();
                        if (appointmentServiceList != null) {
                            RealmList<AppointmentService> appointmentServiceManagedList = managedCopy.realmGet$appointmentService();
                            appointmentServiceManagedList.clear();
                            for (int i = 0; i < appointmentServiceList.size(); i++) {
                                AppointmentService appointmentServiceItem = appointmentServiceList.get(i);
                                AppointmentService cacheAppointmentService = (AppointmentService) cache.get(appointmentServiceItem);
                                if (cacheAppointmentService != null) {
                                    appointmentServiceManagedList.add(cacheAppointmentService);
                                } else {
                                    RealmSchema linkSchema = realm.schema;
                                    linkSchema.checkIndices();
                                    appointmentServiceManagedList.add(com_privovik_entities_AppointmentServiceRealmProxy.copyOrUpdate(realm,
                                            (com_privovik_entities_AppointmentServiceRealmProxy.AppointmentServiceColumnInfo) linkSchema.columnIndices.getColumnInfo(AppointmentService.class),
                                            appointmentServiceItem, update, cache, flags));
                                }
                            }
                        }
                        // Links are set through the managed proxy's setters, which write to its
                        // row. A null source link stores null.
                        Customer customerObj = appointment.realmGet$customer();
                        if (customerObj == null) {
                            managedCopy.realmSet$customer(null);
                        } else {
                            Customer cacheCustomer = (Customer) cache.get(customerObj);
                            if (cacheCustomer != null) {
                                managedCopy.realmSet$customer(cacheCustomer);
                            } else {
                                RealmSchema linkSchema = realm.schema;
                                linkSchema.checkIndices();
                                managedCopy.realmSet$customer(com_privovik_entities_CustomerRealmProxy.copyOrUpdate(realm,
                                        (com_privovik_entities_CustomerRealmProxy.CustomerColumnInfo) linkSchema.columnIndices.getColumnInfo(Customer.class),
                                        customerObj, update, cache, flags));
                            }
                        }
                        // The shop link follows the same three cases: null, a cached managed copy,
                        // or a fresh copy made with the caller's update flag.
                        Shop shopObj = appointment.realmGet$shop();
                        if (shopObj == null) {
                            managedCopy.realmSet$shop(null);
                        } else {
                            Shop cacheShop = (Shop) cache.get(shopObj);
                            if (cacheShop != null) {
                                managedCopy.realmSet$shop(cacheShop);
                            } else {
                                RealmSchema linkSchema = realm.schema;
                                linkSchema.checkIndices();
                                managedCopy.realmSet$shop(com_privovik_entities_ShopRealmProxy.copyOrUpdate(realm,
                                        (com_privovik_entities_ShopRealmProxy.ShopColumnInfo) linkSchema.columnIndices.getColumnInfo(Shop.class), shopObj, update, cache,
                                        flags));
                            }
                        }
                        // The payment link is set the same way; a Payment shared with another
                        // object already copied in this call tree is reused from the cache.
                        Payment paymentObj = appointment.realmGet$payment();
                        if (paymentObj == null) {
                            managedCopy.realmSet$payment(null);
                        } else {
                            Payment cachePayment = (Payment) cache.get(paymentObj);
                            if (cachePayment != null) {
                                managedCopy.realmSet$payment(cachePayment);
                            } else {
                                RealmSchema linkSchema = realm.schema;
                                linkSchema.checkIndices();
                                managedCopy.realmSet$payment(com_privovik_entities_PaymentRealmProxy.copyOrUpdate(realm,
                                        (com_privovik_entities_PaymentRealmProxy.PaymentColumnInfo) linkSchema.columnIndices.getColumnInfo(Payment.class), paymentObj,
                                        update, cache, flags));
                            }
                        }
                        Barber barberObj = appointment.realmGet$barber();
                        if (barberObj == null) {
                            managedCopy.realmSet$barber(null);
                        } else {
                            Barber cacheBarber = (Barber) cache.get(barberObj);
                            if (cacheBarber != null) {
                                managedCopy.realmSet$barber(cacheBarber);
                            } else {
                                RealmSchema linkSchema = realm.schema;
                                linkSchema.checkIndices();
                                managedCopy.realmSet$barber(com_privovik_entities_BarberRealmProxy.copyOrUpdate(realm,
                                        (com_privovik_entities_BarberRealmProxy.BarberColumnInfo) linkSchema.columnIndices.getColumnInfo(Barber.class), barberObj, update,
                                        cache, flags));
                            }
                        }
                        // Costs is copied through its own proxy with the caller's update flag
                        // unless a cached copy exists.
                        Costs costsObj = appointment.realmGet$costs();
                        if (costsObj == null) {
                            managedCopy.realmSet$costs(null);
                        } else {
                            Costs cacheCosts = (Costs) cache.get(costsObj);
                            if (cacheCosts != null) {
                                managedCopy.realmSet$costs(cacheCosts);
                            } else {
                                RealmSchema linkSchema = realm.schema;
                                linkSchema.checkIndices();
                                managedCopy.realmSet$costs(com_privovik_entities_CostsRealmProxy.copyOrUpdate(realm,
                                        (com_privovik_entities_CostsRealmProxy.CostsColumnInfo) linkSchema.columnIndices.getColumnInfo(Costs.class), costsObj, update,
                                        cache, flags));
                            }
                        }
                        // Promo codes are appended to the cleared managed list in source order.
                        // Example: source codes p1 and p2, where p1 is already cached, give the
                        // cached copy of p1 followed by a fresh copy of p2.
                        RealmList<Promocode> promosList = appointment.realmGet$promos();
                        if (promosList != null) {
                            RealmList<Promocode> promosManagedList = managedCopy.realmGet$promos();
                            promosManagedList.clear();
                            for (int i = 0; i < promosList.size(); i++) {
                                Promocode promosItem = promosList.get(i);
                                Promocode cachePromocode = (Promocode) cache.get(promosItem);
                                if (cachePromocode != null) {
                                    promosManagedList.add(cachePromocode);
                                } else {
                                    RealmSchema linkSchema = realm.schema;
                                    linkSchema.checkIndices();
                                    promosManagedList.add(com_privovik_entities_PromocodeRealmProxy.copyOrUpdate(realm,
                                            (com_privovik_entities_PromocodeRealmProxy.PromocodeColumnInfo) linkSchema.columnIndices.getColumnInfo(Promocode.class),
                                            promosItem, update, cache, flags));
                                }
                            }
                        }
                        // membershipDiscounts is the last list filled; a null source list again
                        // leaves the managed list as it was.
                        RealmList<MembershipDiscount> membershipDiscountsList = appointment.realmGet$membershipDiscounts();
                        if (membershipDiscountsList != null) {
                            RealmList<MembershipDiscount> membershipDiscountsManagedList = managedCopy.realmGet$membershipDiscounts();
                            membershipDiscountsManagedList.clear();
                            for (int i = 0; i < membershipDiscountsList.size(); i++) {
                                MembershipDiscount membershipDiscountsItem = membershipDiscountsList.get(i);
                                MembershipDiscount cacheMembershipDiscount = (MembershipDiscount) cache.get(membershipDiscountsItem);
                                if (cacheMembershipDiscount != null) {
                                    membershipDiscountsManagedList.add(cacheMembershipDiscount);
                                } else {
                                    RealmSchema linkSchema = realm.schema;
                                    linkSchema.checkIndices();
                                    membershipDiscountsManagedList.add(com_privovik_entities_MembershipDiscountRealmProxy.copyOrUpdate(realm,
                                            (com_privovik_entities_MembershipDiscountRealmProxy.MembershipDiscountColumnInfo) linkSchema.columnIndices.getColumnInfo(MembershipDiscount.class),
                                            membershipDiscountsItem, update, cache, flags));
                                }
                            }
                        }
                        // The managed proxy replaces the source reference, so the cast below
                        // returns the managed object.
                        appointment = managedCopy;
                    }
                }
            }
            // Every remaining Appointment path ends here: the cached, updated and created cases
            // all leave the managed object in appointment, while the same-file proxy returned
            // earlier.
            return clazz.cast(appointment);
        } else if (clazz.equals(PaymentCard.class)) {
            RealmSchema schema = realm.schema;
            schema.checkIndices();
            return clazz.cast(com_privovik_entities_PaymentCardRealmProxy.copyOrUpdate(realm, (com_privovik_entities_PaymentCardRealmProxy.PaymentCardColumnInfo) schema.columnIndices.getColumnInfo(PaymentCard.class), (PaymentCard) obj, update, cache, flags));
        } else if (clazz.equals(Tip.class)) {
            RealmSchema schema = realm.schema;
            schema.checkIndices();
            return clazz.cast(com_privovik_entities_TipRealmProxy.copyOrUpdate(realm, (com_privovik_entities_TipRealmProxy.TipColumnInfo) schema.columnIndices.getColumnInfo(Tip.class), (Tip) obj, update, cache, flags));
        } else if (clazz.equals(Payment.class)) {
            RealmSchema schema = realm.schema;
            schema.checkIndices();
            return clazz.cast(com_privovik_entities_PaymentRealmProxy.copyOrUpdate(realm, (com_privovik_entities_PaymentRealmProxy.PaymentColumnInfo) schema.columnIndices.getColumnInfo(Payment.class), (Payment) obj, update, cache, flags));
        } else if (clazz.equals(WaitingList.class)) {
            RealmSchema schema = realm.schema;
            schema.checkIndices();
            return clazz.cast(com_privovik_entities_WaitingListRealmProxy.copyOrUpdate(realm, (com_privovik_entities_WaitingListRealmProxy.WaitingListColumnInfo) schema.columnIndices.getColumnInfo(WaitingList.class), (WaitingList) obj, update, cache, flags));
        } else if (clazz.equals(Category.class)) {
            RealmSchema schema = realm.schema;
            schema.checkIndices();
            return clazz.cast(com_privovik_entities_CategoryRealmProxy.copyOrUpdate(realm, (com_privovik_entities_CategoryRealmProxy.CategoryColumnInfo) schema.columnIndices.getColumnInfo(Category.class), (Category) obj, update, cache, flags));
        } else if (clazz.equals(BarberService.class)) {
            RealmSchema schema = realm.schema;
            schema.checkIndices();
            // BarberService is copied inline and has only the order column. There is no
            // primary-key lookup, so update has no effect and every uncached copy creates a new
            // row.
            com_privovik_entities_BarberServiceRealmProxy.BarberServiceColumnInfo columnInfo = (com_privovik_entities_BarberServiceRealmProxy.BarberServiceColumnInfo) schema.columnIndices.getColumnInfo(BarberService.class);
            BarberService barberService = (BarberService) obj;
            // The same thread and file checks as for Appointment apply: a live proxy from another
            // thread throws, and one from the same file is returned as it is.
            if (barberService instanceof RealmObjectProxy && !RealmObject.isFrozen(barberService)) {
                RealmObjectProxy proxy = (RealmObjectProxy) barberService;
                if (proxy.realmGet$proxyState().realm != null) {
                    BaseRealm otherRealm = proxy.realmGet$proxyState().realm;
                    if (otherRealm.threadId != realm.threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                        return clazz.cast(barberService);
                    }
                }
            }
            BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
            // A cache hit returns the managed copy already made for this object in the current
            // call tree, so no extra row is created.
            RealmObjectProxy cachedRealmObject = cache.get(barberService);
            if (cachedRealmObject != null) {
                barberService = (BarberService) cachedRealmObject;
            } else {
                RealmObjectProxy cachedCopy = cache.get(barberService);
                if (cachedCopy != null) {
                    barberService = (BarberService) cachedCopy;
                } else {
                    // Example: copying two unmanaged BarberService objects with order 1 and 2
                    // yields two new rows, even with update true, since no column identifies an
                    // existing row.
                    Table table = realm.schema.getTable(BarberService.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    builder.addInteger(columnInfo.orderColKey, barberService.realmGet$order());
                    UncheckedRow row = builder.createNewObject();
                    BaseRealm.RealmObjectContext copyContext = BaseRealm.objectContext.get();
                    RealmSchema copySchema = realm.schema;
                    copySchema.checkIndices();
                    ColumnInfo copyColumnInfo = copySchema.columnIndices.getColumnInfo(BarberService.class);
                    List<String> excludeFields = Collections.emptyList();
                    copyContext.realm = realm;
                    copyContext.row = row;
                    copyContext.columnInfo = copyColumnInfo;
                    copyContext.acceptDefaultValue = false;
                    copyContext.excludeFields = excludeFields;
                    // The context is set before and cleared after construction, as for
                    // Appointment, so the proxy binds to the row just created.
                    com_privovik_entities_BarberServiceRealmProxy managedCopy = new com_privovik_entities_BarberServiceRealmProxy();
                    copyContext.clear();
                    // The cache entry is made after the row exists. BarberService has no links, so
                    // no child lookup can happen between creating the row and caching it.
                    cache.put(barberService, managedCopy);
                    barberService = managedCopy;
                }
            }
            return clazz.cast(barberService);
        } else if (clazz.equals(Details.class)) {
            RealmSchema schema = realm.schema;
            schema.checkIndices();
            return clazz.cast(com_privovik_entities_DetailsRealmProxy.copyOrUpdate(realm, (com_privovik_entities_DetailsRealmProxy.DetailsColumnInfo) schema.columnIndices.getColumnInfo(Details.class), (Details) obj, update, cache, flags));
        } else if (clazz.equals(AppointmentService.class)) {
            RealmSchema schema = realm.schema;
            schema.checkIndices();
            return clazz.cast(com_privovik_entities_AppointmentServiceRealmProxy.copyOrUpdate(realm, (com_privovik_entities_AppointmentServiceRealmProxy.AppointmentServiceColumnInfo) schema.columnIndices.getColumnInfo(AppointmentService.class), (AppointmentService) obj, update, cache, flags));
        } else if (clazz.equals(Address.class)) {
            RealmSchema schema = realm.schema;
            schema.checkIndices();
            return clazz.cast(com_privovik_entities_AddressRealmProxy.copyOrUpdate(realm, (com_privovik_entities_AddressRealmProxy.AddressColumnInfo) schema.columnIndices.getColumnInfo(Address.class), (Address) obj, update, cache, flags));
        } else if (clazz.equals(Shop.class)) {
            RealmSchema schema = realm.schema;
            schema.checkIndices();
            return clazz.cast(com_privovik_entities_ShopRealmProxy.copyOrUpdate(realm, (com_privovik_entities_ShopRealmProxy.ShopColumnInfo) schema.columnIndices.getColumnInfo(Shop.class), (Shop) obj, update, cache, flags));
        } else if (clazz.equals(Promocode.class)) {
            RealmSchema schema = realm.schema;
            schema.checkIndices();
            return clazz.cast(com_privovik_entities_PromocodeRealmProxy.copyOrUpdate(realm, (com_privovik_entities_PromocodeRealmProxy.PromocodeColumnInfo) schema.columnIndices.getColumnInfo(Promocode.class), (Promocode) obj, update, cache, flags));
        } else if (clazz.equals(BrandShopInfo.class)) {
            RealmSchema schema = realm.schema;
            schema.checkIndices();
            return clazz.cast(com_privovik_entities_BrandShopInfoRealmProxy.copyOrUpdate(realm, (com_privovik_entities_BrandShopInfoRealmProxy.BrandShopInfoColumnInfo) schema.columnIndices.getColumnInfo(BrandShopInfo.class), (BrandShopInfo) obj, update, cache, flags));
        } else if (clazz.equals(StaticMap.class)) {
            RealmSchema schema = realm.schema;
            schema.checkIndices();
            return clazz.cast(com_privovik_entities_StaticMapRealmProxy.copyOrUpdate(realm, (com_privovik_entities_StaticMapRealmProxy.StaticMapColumnInfo) schema.columnIndices.getColumnInfo(StaticMap.class), (StaticMap) obj, update, cache, flags));
        } else if (clazz.equals(CustomerPhoto.class)) {
            RealmSchema schema = realm.schema;
            schema.checkIndices();
            return clazz.cast(com_privovik_entities_CustomerPhotoRealmProxy.copyOrUpdate(realm, (com_privovik_entities_CustomerPhotoRealmProxy.CustomerPhotoColumnInfo) schema.columnIndices.getColumnInfo(CustomerPhoto.class), (CustomerPhoto) obj, update, cache, flags));
        } else if (clazz.equals(MembershipDiscount.class)) {
            RealmSchema schema = realm.schema;
            schema.checkIndices();
            return clazz.cast(com_privovik_entities_MembershipDiscountRealmProxy.copyOrUpdate(realm, (com_privovik_entities_MembershipDiscountRealmProxy.MembershipDiscountColumnInfo) schema.columnIndices.getColumnInfo(MembershipDiscount.class), (MembershipDiscount) obj, update, cache, flags));
        } else if (clazz.equals(Service.class)) {
            RealmSchema schema = realm.schema;
            schema.checkIndices();
            return clazz.cast(com_privovik_entities_ServiceRealmProxy.copyOrUpdate(realm, (com_privovik_entities_ServiceRealmProxy.ServiceColumnInfo) schema.columnIndices.getColumnInfo(Service.class), (Service) obj, update, cache, flags));
        } else if (clazz.equals(Tips.class)) {
            RealmSchema schema = realm.schema;
            schema.checkIndices();
            return clazz.cast(com_privovik_entities_TipsRealmProxy.copyOrUpdate(realm, (com_privovik_entities_TipsRealmProxy.TipsColumnInfo) schema.columnIndices.getColumnInfo(Tips.class), (Tips) obj, update, cache, flags));
        } else if (clazz.equals(Location.class)) {
            RealmSchema schema = realm.schema;
            schema.checkIndices();
            return clazz.cast(com_privovik_entities_LocationRealmProxy.copyOrUpdate(realm, (com_privovik_entities_LocationRealmProxy.LocationColumnInfo) schema.columnIndices.getColumnInfo(Location.class), (Location) obj, update, cache, flags));
        } else if (clazz.equals(Barber.class)) {
            RealmSchema schema = realm.schema;
            schema.checkIndices();
            return clazz.cast(com_privovik_entities_BarberRealmProxy.copyOrUpdate(realm, (com_privovik_entities_BarberRealmProxy.BarberColumnInfo) schema.columnIndices.getColumnInfo(Barber.class), (Barber) obj, update, cache, flags));
        } else if (clazz.equals(Services.class)) {
            RealmSchema schema = realm.schema;
            schema.checkIndices();
            return clazz.cast(com_privovik_entities_ServicesRealmProxy.copyOrUpdate(realm, (com_privovik_entities_ServicesRealmProxy.ServicesColumnInfo) schema.columnIndices.getColumnInfo(Services.class), (Services) obj, update, cache, flags));
        } else if (clazz.equals(Fees.class)) {
            RealmSchema schema = realm.schema;
            schema.checkIndices();
            return clazz.cast(com_privovik_entities_FeesRealmProxy.copyOrUpdate(realm, (com_privovik_entities_FeesRealmProxy.FeesColumnInfo) schema.columnIndices.getColumnInfo(Fees.class), (Fees) obj, update, cache, flags));
        } else if (clazz.equals(Brand.class)) {
            RealmSchema schema = realm.schema;
            schema.checkIndices();
            return clazz.cast(com_privovik_entities_BrandRealmProxy.copyOrUpdate(realm, (com_privovik_entities_BrandRealmProxy.BrandColumnInfo) schema.columnIndices.getColumnInfo(Brand.class), (Brand) obj, update, cache, flags));
        } else if (clazz.equals(WaitingListRecord.class)) {
            RealmSchema schema = realm.schema;
            schema.checkIndices();
            return clazz.cast(com_privovik_entities_WaitingListRecordRealmProxy.copyOrUpdate(realm, (com_privovik_entities_WaitingListRecordRealmProxy.WaitingListRecordColumnInfo) schema.columnIndices.getColumnInfo(WaitingListRecord.class), (WaitingListRecord) obj, update, cache, flags));
        } else if (clazz.equals(Promos.class)) {
            RealmSchema schema = realm.schema;
            schema.checkIndices();
            return clazz.cast(com_privovik_entities_PromosRealmProxy.copyOrUpdate(realm, (com_privovik_entities_PromosRealmProxy.PromosColumnInfo) schema.columnIndices.getColumnInfo(Promos.class), (Promos) obj, update, cache, flags));
        } else {
            // Any class not matched above, including a model subclass whose own class is not
            // listed, ends here with the exception built by getMissingProxyClassException.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds the class-specific column info for one model class from the native schema info. The
     * types built here are the same ColumnInfo subtypes that the copy and insert paths cast
     * getColumnInfo results to.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // A null class fails at once with a NullPointerException carrying this message, before the
        // first equals call is reached.
        Objects.requireNonNull(clazz, "A class extending RealmObject must be provided");

        // Each branch constructs a fresh column info object from schemaInfo; nothing is cached in
        // this method.
        if (clazz.equals(Costs.class)) {
            return new com_privovik_entities_CostsRealmProxy.CostsColumnInfo(schemaInfo);
        } else if (clazz.equals(Photo.class)) {
            return new com_privovik_entities_PhotoRealmProxy.PhotoColumnInfo(schemaInfo);
        } else if (clazz.equals(Taxes.class)) {
            return new com_privovik_entities_TaxesRealmProxy.TaxesColumnInfo(schemaInfo);
        } else if (clazz.equals(Tax.class)) {
            return new com_privovik_entities_TaxRealmProxy.TaxColumnInfo(schemaInfo);
        } else if (clazz.equals(GiftCard.class)) {
            return new com_privovik_entities_GiftCardRealmProxy.GiftCardColumnInfo(schemaInfo);
        } else if (clazz.equals(CostService.class)) {
            return new com_privovik_entities_CostServiceRealmProxy.CostServiceColumnInfo(schemaInfo);
        } else if (clazz.equals(CostTax.class)) {
            return new com_privovik_entities_CostTaxRealmProxy.CostTaxColumnInfo(schemaInfo);
        } else if (clazz.equals(Professional.class)) {
            return new com_privovik_entities_ProfessionalRealmProxy.ProfessionalColumnInfo(schemaInfo);
        } else if (clazz.equals(Customer.class)) {
            return new com_privovik_entities_CustomerRealmProxy.CustomerColumnInfo(schemaInfo);
        } else if (clazz.equals(InstagramPhoto.class)) {
            return new com_privovik_entities_InstagramPhotoRealmProxy.InstagramPhotoColumnInfo(schemaInfo);
        } else if (clazz.equals(Appointment.class)) {
            return new com_privovik_entities_AppointmentRealmProxy.AppointmentColumnInfo(schemaInfo);
        } else if (clazz.equals(PaymentCard.class)) {
            return new com_privovik_entities_PaymentCardRealmProxy.PaymentCardColumnInfo(schemaInfo);
        } else if (clazz.equals(Tip.class)) {
            return new com_privovik_entities_TipRealmProxy.TipColumnInfo(schemaInfo);
        } else if (clazz.equals(Payment.class)) {
            return new com_privovik_entities_PaymentRealmProxy.PaymentColumnInfo(schemaInfo);
        } else if (clazz.equals(WaitingList.class)) {
            return new com_privovik_entities_WaitingListRealmProxy.WaitingListColumnInfo(schemaInfo);
        } else if (clazz.equals(Category.class)) {
            return new com_privovik_entities_CategoryRealmProxy.CategoryColumnInfo(schemaInfo);
        } else if (clazz.equals(BarberService.class)) {
            return new com_privovik_entities_BarberServiceRealmProxy.BarberServiceColumnInfo(schemaInfo);
        } else if (clazz.equals(Details.class)) {
            return new com_privovik_entities_DetailsRealmProxy.DetailsColumnInfo(schemaInfo);
        } else if (clazz.equals(AppointmentService.class)) {
            return new com_privovik_entities_AppointmentServiceRealmProxy.AppointmentServiceColumnInfo(schemaInfo);
        } else if (clazz.equals(Address.class)) {
            return new com_privovik_entities_AddressRealmProxy.AddressColumnInfo(schemaInfo);
        } else if (clazz.equals(Shop.class)) {
            return new com_privovik_entities_ShopRealmProxy.ShopColumnInfo(schemaInfo);
        } else if (clazz.equals(Promocode.class)) {
            return new com_privovik_entities_PromocodeRealmProxy.PromocodeColumnInfo(schemaInfo);
        } else if (clazz.equals(BrandShopInfo.class)) {
            return new com_privovik_entities_BrandShopInfoRealmProxy.BrandShopInfoColumnInfo(schemaInfo);
        } else if (clazz.equals(StaticMap.class)) {
            return new com_privovik_entities_StaticMapRealmProxy.StaticMapColumnInfo(schemaInfo);
        } else if (clazz.equals(CustomerPhoto.class)) {
            return new com_privovik_entities_CustomerPhotoRealmProxy.CustomerPhotoColumnInfo(schemaInfo);
        } else if (clazz.equals(MembershipDiscount.class)) {
            return new com_privovik_entities_MembershipDiscountRealmProxy.MembershipDiscountColumnInfo(schemaInfo);
        } else if (clazz.equals(Service.class)) {
            return new com_privovik_entities_ServiceRealmProxy.ServiceColumnInfo(schemaInfo);
        } else if (clazz.equals(Tips.class)) {
            return new com_privovik_entities_TipsRealmProxy.TipsColumnInfo(schemaInfo);
        } else if (clazz.equals(Location.class)) {
            return new com_privovik_entities_LocationRealmProxy.LocationColumnInfo(schemaInfo);
        } else if (clazz.equals(Barber.class)) {
            return new com_privovik_entities_BarberRealmProxy.BarberColumnInfo(schemaInfo);
        } else if (clazz.equals(Services.class)) {
            return new com_privovik_entities_ServicesRealmProxy.ServicesColumnInfo(schemaInfo);
        } else if (clazz.equals(Fees.class)) {
            return new com_privovik_entities_FeesRealmProxy.FeesColumnInfo(schemaInfo);
        } else if (clazz.equals(Brand.class)) {
            return new com_privovik_entities_BrandRealmProxy.BrandColumnInfo(schemaInfo);
        } else if (clazz.equals(WaitingListRecord.class)) {
            return new com_privovik_entities_WaitingListRecordRealmProxy.WaitingListRecordColumnInfo(schemaInfo);
        } else if (clazz.equals(Promos.class)) {
            return new com_privovik_entities_PromosRealmProxy.PromosColumnInfo(schemaInfo);
        } else {
            // A class outside the 35 listed fails here, so column info cannot be built for an
            // unregistered type.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns an unmanaged copy of a managed object, following links down to maxDepth levels. The
     * cache maps each managed source to its copy and the shallowest depth at which it was copied.
     * A source seen again at the same or a shallower depth is reused, and one first copied deeper
     * is refilled when reached nearer the top.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The class is always taken from the superclass, so realmObject is expected to be a
        // managed proxy; a plain unmanaged model would look up its parent type instead of itself.
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // Forwarding branches start the proxy's own copy at current depth 0, the top of the tree,
        // with the caller's maxDepth and cache.
        if (clazz.equals(Costs.class)) {
            return (E) clazz.cast(com_privovik_entities_CostsRealmProxy.createDetachedCopy((Costs) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Photo.class)) {
            return (E) clazz.cast(com_privovik_entities_PhotoRealmProxy.createDetachedCopy((Photo) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Taxes.class)) {
            return (E) clazz.cast(com_privovik_entities_TaxesRealmProxy.createDetachedCopy((Taxes) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Tax.class)) {
            return (E) clazz.cast(com_privovik_entities_TaxRealmProxy.createDetachedCopy((Tax) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(GiftCard.class)) {
            return (E) clazz.cast(com_privovik_entities_GiftCardRealmProxy.createDetachedCopy((GiftCard) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CostService.class)) {
            return (E) clazz.cast(com_privovik_entities_CostServiceRealmProxy.createDetachedCopy((CostService) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CostTax.class)) {
            return (E) clazz.cast(com_privovik_entities_CostTaxRealmProxy.createDetachedCopy((CostTax) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Professional.class)) {
            return (E) clazz.cast(com_privovik_entities_ProfessionalRealmProxy.createDetachedCopy((Professional) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Customer.class)) {
            return (E) clazz.cast(com_privovik_entities_CustomerRealmProxy.createDetachedCopy((Customer) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(InstagramPhoto.class)) {
            return (E) clazz.cast(com_privovik_entities_InstagramPhotoRealmProxy.createDetachedCopy((InstagramPhoto) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Appointment.class)) {
            // Appointment is detached inline. realmSource is read through the proxy interface, so
            // every getter below reads the stored row.
            com_privovik_entities_AppointmentRealmProxyInterface realmSource = (Appointment) realmObject;
            RealmObject detachedCopy = null;
            // A negative maxDepth skips all copying: detachedCopy stays null, and clazz.cast(null)
            // returns null to the caller.
            if (maxDepth >= 0) {
                RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmSource);
                Appointment unmanagedObject;
                // The new object is registered at depth 0 before its fields are filled, so a link
                // cycle that leads back here finds this copy instead of copying the Appointment
                // again.
                if (cachedObject == null) {
                    unmanagedObject = new Appointment();
                    ((Map) cache).put(realmSource, new RealmObjectProxy.CacheData<>(0, unmanagedObject));
                } else {
                    // Already copied at the same or a lower depth
                    if (cachedObject.minDepth <= 0) {
                        detachedCopy = (Appointment) cachedObject.object;
                        return clazz.cast(detachedCopy);
                    }
                    // The cached copy was made deeper in the tree, where its links could go fewer
                    // levels. It is reused and refilled from depth 0, and its minDepth is lowered
                    // to 0. Example: a copy first made at depth 2 and now reached at depth 0 is
                    // refilled, so its links can reach two more levels.
                    unmanagedObject = (Appointment) cachedObject.object;
                    cachedObject.minDepth = 0;
                }
                unmanagedObject.realmSet$id(realmSource.realmGet$id());
                unmanagedObject.realmSet$dateTime(realmSource.realmGet$dateTime());
                unmanagedObject.realmSet$day(realmSource.realmGet$day());
                unmanagedObject.realmSet$numberInLine(realmSource.realmGet$numberInLine());
                unmanagedObject.realmSet$confirmationCode(realmSource.realmGet$confirmationCode());
                unmanagedObject.realmSet$recurrEveryNumDays(realmSource.realmGet$recurrEveryNumDays());
                unmanagedObject.realmSet$totalWithTip(realmSource.realmGet$totalWithTip());
                // At maxDepth 0 no link level is allowed, so each list is set to null rather than
                // emptied. A caller can therefore tell a cut-off list, which is null, from a
                // stored empty list, which becomes an empty RealmList.
                if (maxDepth == 0) {
                    unmanagedObject.realmSet$appointmentService(null);
                } else {
                    // Each item is detached at depth 1 through its proxy with the same cache, so
                    // those calls can reuse copies already made in this tree. The size is read
                    // once before the loop.
                    RealmList<AppointmentService> managedAppointmentServiceList = realmSource.realmGet$appointmentService();
                    RealmList<AppointmentService> unmanagedAppointmentServiceList = new RealmList<>();
                    unmanagedObject.realmSet$appointmentService(unmanagedAppointmentServiceList);
                    int size = managedAppointmentServiceList.size();
                    for (int i = 0; i < size; i++) {
                        unmanagedAppointmentServiceList.add(com_privovik_entities_AppointmentServiceRealmProxy.createDetachedCopy(managedAppointmentServiceList.get(i), 1, maxDepth, cache));
                    }
                }
                unmanagedObject.realmSet$totalCostNoDiscount(realmSource.realmGet$totalCostNoDiscount());
                unmanagedObject.realmSet$totalCostWithoutTaxes(realmSource.realmGet$totalCostWithoutTaxes());
                unmanagedObject.realmSet$duration(realmSource.realmGet$duration());
                unmanagedObject.realmSet$customerId(realmSource.realmGet$customerId());
                unmanagedObject.realmSet$barberId(realmSource.realmGet$barberId());
                unmanagedObject.realmSet$shopId(realmSource.realmGet$shopId());
                unmanagedObject.realmSet$recurrUntil(realmSource.realmGet$recurrUntil());
                unmanagedObject.realmSet$updatedAt(realmSource.realmGet$updatedAt());
                unmanagedObject.realmSet$recurringId(realmSource.realmGet$recurringId());
                unmanagedObject.realmSet$tipAmount(realmSource.realmGet$tipAmount());
                unmanagedObject.realmSet$isRecurring(realmSource.realmGet$isRecurring());
                unmanagedObject.realmSet$maxRefundAmount(realmSource.realmGet$maxRefundAmount());
                unmanagedObject.realmSet$totalCostNoTaxesAndDiscount(realmSource.realmGet$totalCostNoTaxesAndDiscount());
                unmanagedObject.realmSet$endTime(realmSource.realmGet$endTime());
                unmanagedObject.realmSet$totalCost(realmSource.realmGet$totalCost());
                unmanagedObject.realmSet$refundedAmount(realmSource.realmGet$refundedAmount());
                unmanagedObject.realmSet$status(realmSource.realmGet$status());
                unmanagedObject.realmSet$paymentStatus(realmSource.realmGet$paymentStatus());
                // To-one links are detached at depth 1 too, with both that depth and maxDepth
                // passed to the linked proxy, which applies the limit.
                unmanagedObject.realmSet$customer(com_privovik_entities_CustomerRealmProxy.createDetachedCopy(realmSource.realmGet$customer(), 1, maxDepth,
                        cache));
                unmanagedObject.realmSet$shop(com_privovik_entities_ShopRealmProxy.createDetachedCopy(realmSource.realmGet$shop(), 1, maxDepth, cache));
                unmanagedObject.realmSet$payment(com_privovik_entities_PaymentRealmProxy.createDetachedCopy(realmSource.realmGet$payment(), 1, maxDepth,
                        cache));
                unmanagedObject.realmSet$barber(com_privovik_entities_BarberRealmProxy.createDetachedCopy(realmSource.realmGet$barber(), 1, maxDepth, cache));
                unmanagedObject.realmSet$costs(com_privovik_entities_CostsRealmProxy.createDetachedCopy(realmSource.realmGet$costs(), 1, maxDepth, cache));
                // Promo codes follow the same rule as appointmentService: null at maxDepth 0,
                // otherwise a new list of copies made at depth 1.
                if (maxDepth == 0) {
                    unmanagedObject.realmSet$promos(null);
                } else {
                    RealmList<Promocode> managedPromosList = realmSource.realmGet$promos();
                    RealmList<Promocode> unmanagedPromosList = new RealmList<>();
                    unmanagedObject.realmSet$promos(unmanagedPromosList);
                    int size = managedPromosList.size();
                    for (int i = 0; i < size; i++) {
                        unmanagedPromosList.add(com_privovik_entities_PromocodeRealmProxy.createDetachedCopy(managedPromosList.get(i), 1, maxDepth, cache));
                    }
                }
                unmanagedObject.realmSet$platform(realmSource.realmGet$platform());
                unmanagedObject.realmSet$paidInShop(realmSource.realmGet$paidInShop());
                if (maxDepth == 0) {
                    unmanagedObject.realmSet$membershipDiscounts(null);
                } else {
                    RealmList<MembershipDiscount> managedMembershipDiscountsList = realmSource.realmGet$membershipDiscounts();
                    RealmList<MembershipDiscount> unmanagedMembershipDiscountsList = new RealmList<>();
                    unmanagedObject.realmSet$membershipDiscounts(unmanagedMembershipDiscountsList);
                    int size = managedMembershipDiscountsList.size();
                    for (int i = 0; i < size; i++) {
                        unmanagedMembershipDiscountsList.add(com_privovik_entities_MembershipDiscountRealmProxy.createDetachedCopy(managedMembershipDiscountsList.get(i), 1, maxDepth, cache));
                    }
                }
                // detachedCopy is set only after every field is filled; if the return below sees
                // null, maxDepth was negative.
                detachedCopy = unmanagedObject;
            }
            return clazz.cast(detachedCopy);
        } else if (clazz.equals(PaymentCard.class)) {
            return (E) clazz.cast(com_privovik_entities_PaymentCardRealmProxy.createDetachedCopy((PaymentCard) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Tip.class)) {
            return (E) clazz.cast(com_privovik_entities_TipRealmProxy.createDetachedCopy((Tip) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Payment.class)) {
            return (E) clazz.cast(com_privovik_entities_PaymentRealmProxy.createDetachedCopy((Payment) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(WaitingList.class)) {
            return (E) clazz.cast(com_privovik_entities_WaitingListRealmProxy.createDetachedCopy((WaitingList) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Category.class)) {
            return (E) clazz.cast(com_privovik_entities_CategoryRealmProxy.createDetachedCopy((Category) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(BarberService.class)) {
            // BarberService has only the order field and no links, so each case either copies
            // order or returns the cached object: a new copy, a copy already made at depth 0, or a
            // deeper copy refilled.
            com_privovik_entities_BarberServiceRealmProxyInterface realmSource = (BarberService) realmObject;
            RealmObject detachedCopy = null;
            if (maxDepth >= 0) {
                RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmSource);
                BarberService unmanagedObject;
                // The new unmanaged copy is registered at depth 0 before order is copied.
                if (cachedObject == null) {
                    unmanagedObject = new BarberService();
                    ((Map) cache).put(realmSource, new RealmObjectProxy.CacheData<>(0, unmanagedObject));
                    detachedCopy = unmanagedObject;
                    unmanagedObject.realmSet$order(realmSource.realmGet$order());
                } else if (cachedObject.minDepth <= 0) {
                    detachedCopy = (BarberService) cachedObject.object;
                } else {
                    unmanagedObject = (BarberService) cachedObject.object;
                    cachedObject.minDepth = 0;
                    detachedCopy = unmanagedObject;
                    unmanagedObject.realmSet$order(realmSource.realmGet$order());
                }
            }
            return clazz.cast(detachedCopy);
        } else if (clazz.equals(Details.class)) {
            return (E) clazz.cast(com_privovik_entities_DetailsRealmProxy.createDetachedCopy((Details) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AppointmentService.class)) {
            return (E) clazz.cast(com_privovik_entities_AppointmentServiceRealmProxy.createDetachedCopy((AppointmentService) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Address.class)) {
            return (E) clazz.cast(com_privovik_entities_AddressRealmProxy.createDetachedCopy((Address) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Shop.class)) {
            return (E) clazz.cast(com_privovik_entities_ShopRealmProxy.createDetachedCopy((Shop) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Promocode.class)) {
            return (E) clazz.cast(com_privovik_entities_PromocodeRealmProxy.createDetachedCopy((Promocode) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(BrandShopInfo.class)) {
            return (E) clazz.cast(com_privovik_entities_BrandShopInfoRealmProxy.createDetachedCopy((BrandShopInfo) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(StaticMap.class)) {
            return (E) clazz.cast(com_privovik_entities_StaticMapRealmProxy.createDetachedCopy((StaticMap) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CustomerPhoto.class)) {
            return (E) clazz.cast(com_privovik_entities_CustomerPhotoRealmProxy.createDetachedCopy((CustomerPhoto) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MembershipDiscount.class)) {
            return (E) clazz.cast(com_privovik_entities_MembershipDiscountRealmProxy.createDetachedCopy((MembershipDiscount) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Service.class)) {
            return (E) clazz.cast(com_privovik_entities_ServiceRealmProxy.createDetachedCopy((Service) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Tips.class)) {
            return (E) clazz.cast(com_privovik_entities_TipsRealmProxy.createDetachedCopy((Tips) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Location.class)) {
            return (E) clazz.cast(com_privovik_entities_LocationRealmProxy.createDetachedCopy((Location) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Barber.class)) {
            return (E) clazz.cast(com_privovik_entities_BarberRealmProxy.createDetachedCopy((Barber) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Services.class)) {
            return (E) clazz.cast(com_privovik_entities_ServicesRealmProxy.createDetachedCopy((Services) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Fees.class)) {
            return (E) clazz.cast(com_privovik_entities_FeesRealmProxy.createDetachedCopy((Fees) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Brand.class)) {
            return (E) clazz.cast(com_privovik_entities_BrandRealmProxy.createDetachedCopy((Brand) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(WaitingListRecord.class)) {
            // WaitingListRecord is detached inline with the same depth and cache rules as
            // Appointment: a negative maxDepth returns null, and the copy is cached at depth 0
            // before its fields are set.
            com_privovik_entities_WaitingListRecordRealmProxyInterface realmSource = (WaitingListRecord) realmObject;
            RealmObject detachedCopy = null;
            if (maxDepth >= 0) {
                RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmSource);
                WaitingListRecord unmanagedObject;
                if (cachedObject == null) {
                    unmanagedObject = new WaitingListRecord();
                    ((Map) cache).put(realmSource, new RealmObjectProxy.CacheData<>(0, unmanagedObject));
                } else {
                    // Already copied at the same or a lower depth
                    if (cachedObject.minDepth <= 0) {
                        detachedCopy = (WaitingListRecord) cachedObject.object;
                        return clazz.cast(detachedCopy);
                    }
                    unmanagedObject = (WaitingListRecord) cachedObject.object;
                    cachedObject.minDepth = 0;
                }
                unmanagedObject.realmSet$id(realmSource.realmGet$id());
                unmanagedObject.realmSet$day(realmSource.realmGet$day());
                unmanagedObject.realmSet$numberInLine(realmSource.realmGet$numberInLine());
                unmanagedObject.realmSet$recurrEveryNumDays(realmSource.realmGet$recurrEveryNumDays());
                unmanagedObject.realmSet$totalWithTip(realmSource.realmGet$totalWithTip());
                // As for Appointment, maxDepth 0 sets the lists to null, while to-one links are
                // still passed to their proxies with depth 1.
                if (maxDepth == 0) {
                    unmanagedObject.realmSet$appointmentService(null);
                } else {
                    RealmList<AppointmentService> managedAppointmentServiceList = realmSource.realmGet$appointmentService();
                    RealmList<AppointmentService> unmanagedAppointmentServiceList = new RealmList<>();
                    unmanagedObject.realmSet$appointmentService(unmanagedAppointmentServiceList);
                    int size = managedAppointmentServiceList.size();
                    for (int i = 0; i < size; i++) {
                        unmanagedAppointmentServiceList.add(com_privovik_entities_AppointmentServiceRealmProxy.createDetachedCopy(managedAppointmentServiceList.get(i), 1, maxDepth, cache));
                    }
                }
                unmanagedObject.realmSet$totalCostNoDiscount(realmSource.realmGet$totalCostNoDiscount());
                unmanagedObject.realmSet$totalCostWithoutTaxes(realmSource.realmGet$totalCostWithoutTaxes());
                unmanagedObject.realmSet$duration(realmSource.realmGet$duration());
                unmanagedObject.realmSet$customerId(realmSource.realmGet$customerId());
                unmanagedObject.realmSet$barberId(realmSource.realmGet$barberId());
                unmanagedObject.realmSet$shopId(realmSource.realmGet$shopId());
                unmanagedObject.realmSet$recurrUntil(realmSource.realmGet$recurrUntil());
                unmanagedObject.realmSet$confirmationCode(realmSource.realmGet$confirmationCode());
                unmanagedObject.realmSet$updatedAt(realmSource.realmGet$updatedAt());
                unmanagedObject.realmSet$recurringId(realmSource.realmGet$recurringId());
                unmanagedObject.realmSet$tipAmount(realmSource.realmGet$tipAmount());
                unmanagedObject.realmSet$isRecurring(realmSource.realmGet$isRecurring());
                unmanagedObject.realmSet$maxRefundAmount(realmSource.realmGet$maxRefundAmount());
                unmanagedObject.realmSet$totalCostNoTaxesAndDiscount(realmSource.realmGet$totalCostNoTaxesAndDiscount());
                unmanagedObject.realmSet$endTime(realmSource.realmGet$endTime());
                unmanagedObject.realmSet$totalCost(realmSource.realmGet$totalCost());
                unmanagedObject.realmSet$refundedAmount(realmSource.realmGet$refundedAmount());
                unmanagedObject.realmSet$status(realmSource.realmGet$status());
                unmanagedObject.realmSet$paymentStatus(realmSource.realmGet$paymentStatus());
                // Customer, shop, payment, barber and costs are detached through their proxies
                // with the shared cache, so an object also linked from an Appointment in the same
                // call maps to the same copy.
                unmanagedObject.realmSet$customer(com_privovik_entities_CustomerRealmProxy.createDetachedCopy(realmSource.realmGet$customer(), 1, maxDepth, cache));
                unmanagedObject.realmSet$shop(com_privovik_entities_ShopRealmProxy.createDetachedCopy(realmSource.realmGet$shop(), 1, maxDepth, cache));
                unmanagedObject.realmSet$payment(com_privovik_entities_PaymentRealmProxy.createDetachedCopy(realmSource.realmGet$payment(), 1, maxDepth, cache));
                unmanagedObject.realmSet$barber(com_privovik_entities_BarberRealmProxy.createDetachedCopy(realmSource.realmGet$barber(), 1, maxDepth, cache));
                unmanagedObject.realmSet$costs(com_privovik_entities_CostsRealmProxy.createDetachedCopy(realmSource.realmGet$costs(), 1, maxDepth, cache));
                if (maxDepth == 0) {
                    unmanagedObject.realmSet$promos(null);
                } else {
                    RealmList<Promocode> managedPromosList = realmSource.realmGet$promos();
                    RealmList<Promocode> unmanagedPromosList = new RealmList<>();
                    unmanagedObject.realmSet$promos(unmanagedPromosList);
                    int size = managedPromosList.size();
                    for (int i = 0; i < size; i++) {
                        unmanagedPromosList.add(com_privovik_entities_PromocodeRealmProxy.createDetachedCopy(managedPromosList.get(i), 1, maxDepth, cache));
                    }
                }
                unmanagedObject.realmSet$platform(realmSource.realmGet$platform());
                unmanagedObject.realmSet$paidInShop(realmSource.realmGet$paidInShop());
                // The record becomes the result only after all fields are copied.
                detachedCopy = unmanagedObject;
            }
            return clazz.cast(detachedCopy);
        } else if (clazz.equals(Promos.class)) {
            return (E) clazz.cast(com_privovik_entities_PromosRealmProxy.createDetachedCopy((Promos) realmObject, 0, maxDepth, cache));
        } else {
            // An unlisted class cannot be detached and fails here.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds a new HashMap on every call, so a caller may change the returned map without
     * affecting later calls. Each value is read from the static expectedObjectSchemaInfo field of
     * that class's proxy.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // The capacity of 35 matches the 35 put calls that follow, one per model class.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(35);
        infoMap.put(Costs.class, com_privovik_entities_CostsRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(Photo.class, com_privovik_entities_PhotoRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(Taxes.class, com_privovik_entities_TaxesRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(Tax.class, com_privovik_entities_TaxRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(GiftCard.class, com_privovik_entities_GiftCardRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(CostService.class, com_privovik_entities_CostServiceRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(CostTax.class, com_privovik_entities_CostTaxRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(Professional.class, com_privovik_entities_ProfessionalRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(Customer.class, com_privovik_entities_CustomerRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(InstagramPhoto.class, com_privovik_entities_InstagramPhotoRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(Appointment.class, com_privovik_entities_AppointmentRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(PaymentCard.class, com_privovik_entities_PaymentCardRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(Tip.class, com_privovik_entities_TipRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(Payment.class, com_privovik_entities_PaymentRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(WaitingList.class, com_privovik_entities_WaitingListRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(Category.class, com_privovik_entities_CategoryRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(BarberService.class, com_privovik_entities_BarberServiceRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(Details.class, com_privovik_entities_DetailsRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(AppointmentService.class, com_privovik_entities_AppointmentServiceRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(Address.class, com_privovik_entities_AddressRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(Shop.class, com_privovik_entities_ShopRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(Promocode.class, com_privovik_entities_PromocodeRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(BrandShopInfo.class, com_privovik_entities_BrandShopInfoRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(StaticMap.class, com_privovik_entities_StaticMapRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(CustomerPhoto.class, com_privovik_entities_CustomerPhotoRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(MembershipDiscount.class, com_privovik_entities_MembershipDiscountRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(Service.class, com_privovik_entities_ServiceRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(Tips.class, com_privovik_entities_TipsRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(Location.class, com_privovik_entities_LocationRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(Barber.class, com_privovik_entities_BarberRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(Services.class, com_privovik_entities_ServicesRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(Fees.class, com_privovik_entities_FeesRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(Brand.class, com_privovik_entities_BrandRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(WaitingListRecord.class, com_privovik_entities_WaitingListRecordRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(Promos.class, com_privovik_entities_PromosRealmProxy.expectedObjectSchemaInfo);
        return infoMap;
    }

    /**
     * Returns the unmodifiable set built in the static block, so callers cannot add or remove
     * classes through it.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Maps each model class to its simple class name string. The match is by exact class, so
     * passing a proxy class rather than the model class finds no branch and throws.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        if (clazz.equals(Costs.class)) {
            return "Costs";
        } else if (clazz.equals(Photo.class)) {
            return "Photo";
        } else if (clazz.equals(Taxes.class)) {
            return "Taxes";
        } else if (clazz.equals(Tax.class)) {
            return "Tax";
        } else if (clazz.equals(GiftCard.class)) {
            return "GiftCard";
        } else if (clazz.equals(CostService.class)) {
            return "CostService";
        } else if (clazz.equals(CostTax.class)) {
            return "CostTax";
        } else if (clazz.equals(Professional.class)) {
            return "Professional";
        } else if (clazz.equals(Customer.class)) {
            return "Customer";
        } else if (clazz.equals(InstagramPhoto.class)) {
            return "InstagramPhoto";
        } else if (clazz.equals(Appointment.class)) {
            return "Appointment";
        } else if (clazz.equals(PaymentCard.class)) {
            return "PaymentCard";
        } else if (clazz.equals(Tip.class)) {
            return "Tip";
        } else if (clazz.equals(Payment.class)) {
            return "Payment";
        } else if (clazz.equals(WaitingList.class)) {
            return "WaitingList";
        } else if (clazz.equals(Category.class)) {
            return "Category";
        } else if (clazz.equals(BarberService.class)) {
            return "BarberService";
        } else if (clazz.equals(Details.class)) {
            return "Details";
        } else if (clazz.equals(AppointmentService.class)) {
            return "AppointmentService";
        } else if (clazz.equals(Address.class)) {
            return "Address";
        } else if (clazz.equals(Shop.class)) {
            return "Shop";
        } else if (clazz.equals(Promocode.class)) {
            return "Promocode";
        } else if (clazz.equals(BrandShopInfo.class)) {
            return "BrandShopInfo";
        } else if (clazz.equals(StaticMap.class)) {
            return "StaticMap";
        } else if (clazz.equals(CustomerPhoto.class)) {
            return "CustomerPhoto";
        } else if (clazz.equals(MembershipDiscount.class)) {
            return "MembershipDiscount";
        } else if (clazz.equals(Service.class)) {
            return "Service";
        } else if (clazz.equals(Tips.class)) {
            return "Tips";
        } else if (clazz.equals(Location.class)) {
            return "Location";
        } else if (clazz.equals(Barber.class)) {
            return "Barber";
        } else if (clazz.equals(Services.class)) {
            return "Services";
        } else if (clazz.equals(Fees.class)) {
            return "Fees";
        } else if (clazz.equals(Brand.class)) {
            return "Brand";
        } else if (clazz.equals(WaitingListRecord.class)) {
            return "WaitingListRecord";
        } else if (clazz.equals(Promos.class)) {
            return "Promos";
        } else {
            // An unlisted class throws instead of returning a guessed name.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Writes obj and everything it links to straight into the tables without creating managed
     * proxies. The cache maps each source object to the object key of its row, so repeated or
     * cyclic references write one row and later links reuse its key. Most classes forward to their
     * proxy; Appointment, BarberService and WaitingListRecord are written column by column here.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Forwarding branches hand the same cache to the proxy, so keys recorded there are visible
        // to later siblings in this call tree.
        if (clazz.equals(Costs.class)) {
            com_privovik_entities_CostsRealmProxy.insertOrUpdate(realm, (Costs) obj, cache);
        } else if (clazz.equals(Photo.class)) {
            com_privovik_entities_PhotoRealmProxy.insertOrUpdate(realm, (Photo) obj, cache);
        } else if (clazz.equals(Taxes.class)) {
            com_privovik_entities_TaxesRealmProxy.insertOrUpdate(realm, (Taxes) obj, cache);
        } else if (clazz.equals(Tax.class)) {
            com_privovik_entities_TaxRealmProxy.insertOrUpdate(realm, (Tax) obj, cache);
        } else if (clazz.equals(GiftCard.class)) {
            com_privovik_entities_GiftCardRealmProxy.insertOrUpdate(realm, (GiftCard) obj, cache);
        } else if (clazz.equals(CostService.class)) {
            com_privovik_entities_CostServiceRealmProxy.insertOrUpdate(realm, (CostService) obj, cache);
        } else if (clazz.equals(CostTax.class)) {
            com_privovik_entities_CostTaxRealmProxy.insertOrUpdate(realm, (CostTax) obj, cache);
        } else if (clazz.equals(Professional.class)) {
            com_privovik_entities_ProfessionalRealmProxy.insertOrUpdate(realm, (Professional) obj, cache);
        } else if (clazz.equals(Customer.class)) {
            com_privovik_entities_CustomerRealmProxy.insertOrUpdate(realm, (Customer) obj, cache);
        } else if (clazz.equals(InstagramPhoto.class)) {
            com_privovik_entities_InstagramPhotoRealmProxy.insertOrUpdate(realm, (InstagramPhoto) obj, cache);
        } else if (clazz.equals(Appointment.class)) {
            // Appointment is written inline: locate or create its row by id, then set every
            // column, list and link on that row.
            Appointment appointment = (Appointment) obj;
            // A live proxy already in a Realm with the same canonical path is left alone: nothing
            // is written and no cache entry is made. Frozen proxies and proxies from another file
            // are written like unmanaged objects.
            if (appointment instanceof RealmObjectProxy && !RealmObject.isFrozen(appointment)) {
                RealmObjectProxy proxy = (RealmObjectProxy) appointment;
                if (proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    // Already managed by this Realm
                    proxy.realmGet$proxyState().row.getObjectKey();
                    return;
                }
            }
            // table.c is read once into tableNativePtr and passed as the first argument to every
            // Table.native call for this object.
            Table table = realm.schema.getTable(Appointment.class);
            long tableNativePtr = table.c;
            RealmSchema schema = realm.schema;
            schema.checkIndices();
            com_privovik_entities_AppointmentRealmProxy.AppointmentColumnInfo columnInfo = (com_privovik_entities_AppointmentRealmProxy.AppointmentColumnInfo) schema.columnIndices.getColumnInfo(Appointment.class);
            // The id column is the primary key. A non-null id is searched for, while a null id
            // counts as not found without any search.
            long pkColumnKey = columnInfo.idColKey;
            String primaryKeyValue = appointment.realmGet$id();
            long foundObjKey;
            if (primaryKeyValue != null) {
                foundObjKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            } else {
                foundObjKey = -1L;
            }
            // Not found means a new row is created carrying the id, and a null id is also passed
            // to createRowWithPrimaryKey. Found means the existing row is reused and every column
            // below overwrites it. Example: the first call with some id creates its row, and a
            // second call with the same id rewrites that same row.
            long objKey = foundObjKey == -1L ? OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue)
                    : foundObjKey;
            // The key is cached before any link is followed, so a child that leads back to this
            // Appointment links to this row instead of inserting it again.
            cache.put(appointment, objKey);
            // Dates are stored as timestamps from Date.getTime, in milliseconds since the epoch,
            // and a null Date stores null. Every nullable column uses this set-or-null pair, so
            // rewriting a row clears values that have become null.
            Date dateTime = appointment.realmGet$dateTime();
            if (dateTime != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateTimeColKey, objKey, dateTime.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.dateTimeColKey, objKey, false);
            }
            String day = appointment.realmGet$day();
            if (day != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dayColKey, objKey, day, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.dayColKey, objKey, false);
            }
            // Numeric and boolean columns are written with no null branch.
            Table.nativeSetLong(tableNativePtr, columnInfo.numberInLineColKey, objKey, appointment.realmGet$numberInLine(), false);
            String confirmationCode = appointment.realmGet$confirmationCode();
            if (confirmationCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.confirmationCodeColKey, objKey, confirmationCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.confirmationCodeColKey, objKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.recurrEveryNumDaysColKey, objKey, appointment.realmGet$recurrEveryNumDays(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.totalWithTipColKey, objKey, appointment.realmGet$totalWithTip(), false);
            // An OsList view over this row's list column gives the current stored length, which is
            // compared with the source list before anything is written.
            OsList appointmentServiceOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.appointmentServiceColKey);
            RealmList<AppointmentService> appointmentServiceList = appointment.realmGet$appointmentService();
            // When the stored list already has the same length, its positions are rewritten in
            // place; otherwise the else branch rebuilds it. Each item is first resolved to an
            // object key, from the cache or by inserting it through its proxy with the shared
            // cache.
            if (appointmentServiceList != null && appointmentServiceList.size() == appointmentServiceOsList.size()) {
                int objectCount = appointmentServiceList.size();
                for (int i = 0; i < objectCount; ) {
                    AppointmentService appointmentServiceItem = appointmentServiceList.get(i);
                    Long cacheItemIndex = cache.get(appointmentServiceItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = com_privovik_entities_AppointmentServiceRealmProxy.insertOrUpdate(realm, appointmentServiceItem, cache);
                    }
                    // The for header has no increment; i changes only by assignment from the h_2.a
                    // call in the body.
                    i = h_2.a(cacheItemIndex, appointmentServiceOsList, i, i, 1);
                }
            } else {
                // The stored list is emptied and refilled in source order. Example: a stored list
                // of 2 keys and a source of 3 items gives removeAll and then three addRow calls; a
                // null source list leaves the stored list empty.
                appointmentServiceOsList.removeAll();
                if (appointmentServiceList != null) {
                    for (AppointmentService appointmentServiceItem : appointmentServiceList) {
                        Long cacheItemIndex = cache.get(appointmentServiceItem);
                        if (cacheItemIndex == null) {
                            cacheItemIndex = com_privovik_entities_AppointmentServiceRealmProxy.insertOrUpdate(realm, appointmentServiceItem, cache);
                        }
                        appointmentServiceOsList.addRow(cacheItemIndex);
                    }
                }
            }
            // The cost and duration columns are plain numbers and are overwritten on every call,
            // even when the row already existed.
            Table.nativeSetLong(tableNativePtr, columnInfo.totalCostNoDiscountColKey, objKey, appointment.realmGet$totalCostNoDiscount(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.totalCostWithoutTaxesColKey, objKey, appointment.realmGet$totalCostWithoutTaxes(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.durationColKey, objKey, appointment.realmGet$duration(), false);
            // The customerId, barberId and shopId strings are stored as plain columns, separately
            // from the customer, shop and barber link columns written further down.
            String customerId = appointment.realmGet$customerId();
            if (customerId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.customerIdColKey, objKey, customerId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.customerIdColKey, objKey, false);
            }
            String barberId = appointment.realmGet$barberId();
            if (barberId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.barberIdColKey, objKey, barberId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.barberIdColKey, objKey, false);
            }
            String shopId = appointment.realmGet$shopId();
            if (shopId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.shopIdColKey, objKey, shopId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.shopIdColKey, objKey, false);
            }
            String recurrUntil = appointment.realmGet$recurrUntil();
            if (recurrUntil != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.recurrUntilColKey, objKey, recurrUntil, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.recurrUntilColKey, objKey, false);
            }
            String updatedAt = appointment.realmGet$updatedAt();
            if (updatedAt != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, objKey, updatedAt, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtColKey, objKey, false);
            }
            String recurringId = appointment.realmGet$recurringId();
            if (recurringId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.recurringIdColKey, objKey, recurringId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.recurringIdColKey, objKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.tipAmountColKey, objKey, appointment.realmGet$tipAmount(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isRecurringColKey, objKey, appointment.realmGet$isRecurring(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.maxRefundAmountColKey, objKey, appointment.realmGet$maxRefundAmount(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.totalCostNoTaxesAndDiscountColKey, objKey, appointment.realmGet$totalCostNoTaxesAndDiscount(), false);
            Date endTime = appointment.realmGet$endTime();
            if (endTime != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.endTimeColKey, objKey, endTime.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.endTimeColKey, objKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.totalCostColKey, objKey, appointment.realmGet$totalCost(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.refundedAmountColKey, objKey, appointment.realmGet$refundedAmount(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.statusColKey, objKey, appointment.realmGet$status(), false);
            String paymentStatus = appointment.realmGet$paymentStatus();
            if (paymentStatus != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.paymentStatusColKey, objKey, paymentStatus, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.paymentStatusColKey, objKey, false);
            }
            // A to-one link stores the child's object key: the cached key if the child was already
            // written in this call tree, otherwise the key returned by inserting the child through
            // its proxy.
            Customer customerObj = appointment.realmGet$customer();
            if (customerObj != null) {
                Long cacheCustomer = cache.get(customerObj);
                Long customerKey = cacheCustomer == null ? Long.valueOf(com_privovik_entities_CustomerRealmProxy.insertOrUpdate(realm, customerObj, cache)) : cacheCustomer;
                Table.nativeSetLink(tableNativePtr, columnInfo.customerColKey, objKey, customerKey, false);
            } else {
                // A null link is nullified explicitly, so a rewritten row does not keep its old
                // customer.
                Table.nativeNullifyLink(tableNativePtr, columnInfo.customerColKey, objKey);
            }
            Shop shopObj = appointment.realmGet$shop();
            if (shopObj != null) {
                Long cacheShop = cache.get(shopObj);
                Long shopKey = cacheShop == null ? Long.valueOf(com_privovik_entities_ShopRealmProxy.insertOrUpdate(realm, shopObj, cache)) : cacheShop;
                Table.nativeSetLink(tableNativePtr, columnInfo.shopColKey, objKey, shopKey, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.shopColKey, objKey);
            }
            Payment paymentObj = appointment.realmGet$payment();
            if (paymentObj != null) {
                Long cachePayment = cache.get(paymentObj);
                Long paymentKey = cachePayment == null ? Long.valueOf(com_privovik_entities_PaymentRealmProxy.insertOrUpdate(realm, paymentObj, cache)) : cachePayment;
                Table.nativeSetLink(tableNativePtr, columnInfo.paymentColKey, objKey, paymentKey, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.paymentColKey, objKey);
            }
            Barber barberObj = appointment.realmGet$barber();
            if (barberObj != null) {
                Long cacheBarber = cache.get(barberObj);
                Long barberKey = cacheBarber == null ? Long.valueOf(com_privovik_entities_BarberRealmProxy.insertOrUpdate(realm, barberObj, cache)) : cacheBarber;
                Table.nativeSetLink(tableNativePtr, columnInfo.barberColKey, objKey, barberKey, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.barberColKey, objKey);
            }
            Costs costsObj = appointment.realmGet$costs();
            if (costsObj != null) {
                Long cacheCosts = cache.get(costsObj);
                Long costsKey = cacheCosts == null ? Long.valueOf(com_privovik_entities_CostsRealmProxy.insertOrUpdate(realm, costsObj, cache)) : cacheCosts;
                Table.nativeSetLink(tableNativePtr, columnInfo.costsColKey, objKey, costsKey, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.costsColKey, objKey);
            }
            // Promo codes use the same in-place or rebuild rule as the appointmentService list,
            // keyed on whether the stored and source lengths match.
            OsList promosOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.promosColKey);
            RealmList<Promocode> promosList = appointment.realmGet$promos();
            if (promosList != null && promosList.size() == promosOsList.size()) {
                int objectCount = promosList.size();
                for (int i = 0; i < objectCount; ) {
                    Promocode promosItem = promosList.get(i);
                    Long cacheItemIndex = cache.get(promosItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = com_privovik_entities_PromocodeRealmProxy.insertOrUpdate(realm, promosItem, cache);
                    }
                    i = h_2.a(cacheItemIndex, promosOsList, i, i, 1);
                }
            } else {
                promosOsList.removeAll();
                if (promosList != null) {
                    for (Promocode promosItem : promosList) {
                        Long cacheItemIndex = cache.get(promosItem);
                        if (cacheItemIndex == null) {
                            cacheItemIndex = com_privovik_entities_PromocodeRealmProxy.insertOrUpdate(realm, promosItem, cache);
                        }
                        promosOsList.addRow(cacheItemIndex);
                    }
                }
            }
            // platform follows the set-or-null rule for strings.
            String platform = appointment.realmGet$platform();
            if (platform != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.platformColKey, objKey, platform, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.platformColKey, objKey, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.paidInShopColKey, objKey, appointment.realmGet$paidInShop(), false);
            // membershipDiscounts is the last list written; a source list of a different length,
            // or a null one, empties the stored list first.
            OsList membershipDiscountsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.membershipDiscountsColKey);
            RealmList<MembershipDiscount> membershipDiscountsList = appointment.realmGet$membershipDiscounts();
            if (membershipDiscountsList != null && membershipDiscountsList.size() == membershipDiscountsOsList.size()) {
                int objectCount = membershipDiscountsList.size();
                for (int i = 0; i < objectCount; ) {
                    MembershipDiscount membershipDiscountsItem = membershipDiscountsList.get(i);
                    Long cacheItemIndex = cache.get(membershipDiscountsItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = com_privovik_entities_MembershipDiscountRealmProxy.insertOrUpdate(realm, membershipDiscountsItem, cache);
                    }
                    i = h_2.a(cacheItemIndex, membershipDiscountsOsList, i, i, 1);
                }
            } else {
                membershipDiscountsOsList.removeAll();
                if (membershipDiscountsList != null) {
                    for (MembershipDiscount membershipDiscountsItem : membershipDiscountsList) {
                        Long cacheItemIndex = cache.get(membershipDiscountsItem);
                        if (cacheItemIndex == null) {
                            cacheItemIndex = com_privovik_entities_MembershipDiscountRealmProxy.insertOrUpdate(realm, membershipDiscountsItem, cache);
                        }
                        membershipDiscountsOsList.addRow(cacheItemIndex);
                    }
                }
            }
        } else if (clazz.equals(PaymentCard.class)) {
            com_privovik_entities_PaymentCardRealmProxy.insertOrUpdate(realm, (PaymentCard) obj, cache);
        } else if (clazz.equals(Tip.class)) {
            com_privovik_entities_TipRealmProxy.insertOrUpdate(realm, (Tip) obj, cache);
        } else if (clazz.equals(Payment.class)) {
            com_privovik_entities_PaymentRealmProxy.insertOrUpdate(realm, (Payment) obj, cache);
        } else if (clazz.equals(WaitingList.class)) {
            com_privovik_entities_WaitingListRealmProxy.insertOrUpdate(realm, (WaitingList) obj, cache);
        } else if (clazz.equals(Category.class)) {
            com_privovik_entities_CategoryRealmProxy.insertOrUpdate(realm, (Category) obj, cache);
        } else if (clazz.equals(BarberService.class)) {
            // BarberService has no primary key, so nothing is looked up and OsObject.createRow
            // always adds a new row. This branch records the new key in the cache but does not
            // look the cache up first.
            BarberService barberService = (BarberService) obj;
            if (barberService instanceof RealmObjectProxy && !RealmObject.isFrozen(barberService)) {
                RealmObjectProxy proxy = (RealmObjectProxy) barberService;
                if (proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    // Already managed by this Realm
                    proxy.realmGet$proxyState().row.getObjectKey();
                    return;
                }
            }
            Table table = realm.schema.getTable(BarberService.class);
            long tableNativePtr = table.c;
            RealmSchema schema = realm.schema;
            schema.checkIndices();
            com_privovik_entities_BarberServiceRealmProxy.BarberServiceColumnInfo columnInfo = (com_privovik_entities_BarberServiceRealmProxy.BarberServiceColumnInfo) schema.columnIndices.getColumnInfo(BarberService.class);
            long objKey = OsObject.createRow(table);
            // Caching the key lets any later reference to this same object in the call tree link
            // to the new row.
            cache.put(barberService, objKey);
            Table.nativeSetLong(tableNativePtr, columnInfo.orderColKey, objKey, barberService.realmGet$order(), false);
        } else if (clazz.equals(Details.class)) {
            com_privovik_entities_DetailsRealmProxy.insertOrUpdate(realm, (Details) obj, cache);
        } else if (clazz.equals(AppointmentService.class)) {
            com_privovik_entities_AppointmentServiceRealmProxy.insertOrUpdate(realm, (AppointmentService) obj, cache);
        } else if (clazz.equals(Address.class)) {
            com_privovik_entities_AddressRealmProxy.insertOrUpdate(realm, (Address) obj, cache);
        } else if (clazz.equals(Shop.class)) {
            com_privovik_entities_ShopRealmProxy.insertOrUpdate(realm, (Shop) obj, cache);
        } else if (clazz.equals(Promocode.class)) {
            com_privovik_entities_PromocodeRealmProxy.insertOrUpdate(realm, (Promocode) obj, cache);
        } else if (clazz.equals(BrandShopInfo.class)) {
            com_privovik_entities_BrandShopInfoRealmProxy.insertOrUpdate(realm, (BrandShopInfo) obj, cache);
        } else if (clazz.equals(StaticMap.class)) {
            com_privovik_entities_StaticMapRealmProxy.insertOrUpdate(realm, (StaticMap) obj, cache);
        } else if (clazz.equals(CustomerPhoto.class)) {
            com_privovik_entities_CustomerPhotoRealmProxy.insertOrUpdate(realm, (CustomerPhoto) obj, cache);
        } else if (clazz.equals(MembershipDiscount.class)) {
            com_privovik_entities_MembershipDiscountRealmProxy.insertOrUpdate(realm, (MembershipDiscount) obj, cache);
        } else if (clazz.equals(Service.class)) {
            com_privovik_entities_ServiceRealmProxy.insertOrUpdate(realm, (Service) obj, cache);
        } else if (clazz.equals(Tips.class)) {
            com_privovik_entities_TipsRealmProxy.insertOrUpdate(realm, (Tips) obj, cache);
        } else if (clazz.equals(Location.class)) {
            com_privovik_entities_LocationRealmProxy.insertOrUpdate(realm, (Location) obj, cache);
        } else if (clazz.equals(Barber.class)) {
            com_privovik_entities_BarberRealmProxy.insertOrUpdate(realm, (Barber) obj, cache);
        } else if (clazz.equals(Services.class)) {
            com_privovik_entities_ServicesRealmProxy.insertOrUpdate(realm, (Services) obj, cache);
        } else if (clazz.equals(Fees.class)) {
            com_privovik_entities_FeesRealmProxy.insertOrUpdate(realm, (Fees) obj, cache);
        } else if (clazz.equals(Brand.class)) {
            com_privovik_entities_BrandRealmProxy.insertOrUpdate(realm, (Brand) obj, cache);
        } else if (clazz.equals(WaitingListRecord.class)) {
            // WaitingListRecord is written like Appointment: a live proxy in a Realm with the same
            // path is skipped, id is the primary key, and every column is set or nulled on the
            // found or new row.
            WaitingListRecord record = (WaitingListRecord) obj;
            if (record instanceof RealmObjectProxy && !RealmObject.isFrozen(record)) {
                RealmObjectProxy proxy = (RealmObjectProxy) record;
                if (proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    // Already managed by this Realm
                    proxy.realmGet$proxyState().row.getObjectKey();
                    return;
                }
            }
            Table table = realm.schema.getTable(WaitingListRecord.class);
            long tableNativePtr = table.c;
            RealmSchema schema = realm.schema;
            schema.checkIndices();
            com_privovik_entities_WaitingListRecordRealmProxy.WaitingListRecordColumnInfo columnInfo = (com_privovik_entities_WaitingListRecordRealmProxy.WaitingListRecordColumnInfo) schema.columnIndices.getColumnInfo(WaitingListRecord.class);
            long pkColumnKey = columnInfo.idColKey;
            // A non-null id is searched for; a null id skips the search and is treated as not
            // found.
            String primaryKeyValue = record.realmGet$id();
            long objKey;
            if (primaryKeyValue != null) {
                objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            } else {
                objKey = -1L;
            }
            // The search result is kept and replaced only when it is -1, so a found row is
            // rewritten and a missing one is created with the id.
            if (objKey == -1L) {
                objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            // The key is cached before lists and links are followed, so cycles back to this record
            // resolve to this row.
            cache.put(record, objKey);
            // day is a Date here and is stored as a millisecond timestamp, while Appointment
            // stores its day column as a string.
            Date day = record.realmGet$day();
            if (day != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.dayColKey, objKey, day.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.dayColKey, objKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.numberInLineColKey, objKey, record.realmGet$numberInLine(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.recurrEveryNumDaysColKey, objKey, record.realmGet$recurrEveryNumDays(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.totalWithTipColKey, objKey, record.realmGet$totalWithTip(), false);
            // The appointmentService list uses the same in-place or rebuild rule as for
            // Appointment.
            OsList appointmentServiceOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.appointmentServiceColKey);
            RealmList<AppointmentService> appointmentServiceList = record.realmGet$appointmentService();
            if (appointmentServiceList != null && appointmentServiceList.size() == appointmentServiceOsList.size()) {
                int objectCount = appointmentServiceList.size();
                for (int i = 0; i < objectCount; ) {
                    AppointmentService appointmentServiceItem = appointmentServiceList.get(i);
                    Long cacheItemIndex = cache.get(appointmentServiceItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = com_privovik_entities_AppointmentServiceRealmProxy.insertOrUpdate(realm, appointmentServiceItem, cache);
                    }
                    i = h_2.a(cacheItemIndex, appointmentServiceOsList, i, i, 1);
                }
            } else {
                appointmentServiceOsList.removeAll();
                if (appointmentServiceList != null) {
                    for (AppointmentService appointmentServiceItem : appointmentServiceList) {
                        Long cacheItemIndex = cache.get(appointmentServiceItem);
                        if (cacheItemIndex == null) {
                            cacheItemIndex = com_privovik_entities_AppointmentServiceRealmProxy.insertOrUpdate(realm, appointmentServiceItem, cache);
                        }
                        appointmentServiceOsList.addRow(cacheItemIndex);
                    }
                }
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.totalCostNoDiscountColKey, objKey, record.realmGet$totalCostNoDiscount(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.totalCostWithoutTaxesColKey, objKey, record.realmGet$totalCostWithoutTaxes(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.durationColKey, objKey, record.realmGet$duration(), false);
            String customerId = record.realmGet$customerId();
            if (customerId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.customerIdColKey, objKey, customerId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.customerIdColKey, objKey, false);
            }
            String barberId = record.realmGet$barberId();
            if (barberId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.barberIdColKey, objKey, barberId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.barberIdColKey, objKey, false);
            }
            String shopId = record.realmGet$shopId();
            if (shopId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.shopIdColKey, objKey, shopId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.shopIdColKey, objKey, false);
            }
            String recurrUntil = record.realmGet$recurrUntil();
            if (recurrUntil != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.recurrUntilColKey, objKey, recurrUntil, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.recurrUntilColKey, objKey, false);
            }
            String confirmationCode = record.realmGet$confirmationCode();
            if (confirmationCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.confirmationCodeColKey, objKey, confirmationCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.confirmationCodeColKey, objKey, false);
            }
            String updatedAt = record.realmGet$updatedAt();
            if (updatedAt != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, objKey, updatedAt, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtColKey, objKey, false);
            }
            String recurringId = record.realmGet$recurringId();
            if (recurringId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.recurringIdColKey, objKey, recurringId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.recurringIdColKey, objKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.tipAmountColKey, objKey, record.realmGet$tipAmount(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isRecurringColKey, objKey, record.realmGet$isRecurring(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.maxRefundAmountColKey, objKey, record.realmGet$maxRefundAmount(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.totalCostNoTaxesAndDiscountColKey, objKey, record.realmGet$totalCostNoTaxesAndDiscount(), false);
            Date endTime = record.realmGet$endTime();
            if (endTime != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.endTimeColKey, objKey, endTime.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.endTimeColKey, objKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.totalCostColKey, objKey, record.realmGet$totalCost(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.refundedAmountColKey, objKey, record.realmGet$refundedAmount(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.statusColKey, objKey, record.realmGet$status(), false);
            String paymentStatus = record.realmGet$paymentStatus();
            if (paymentStatus != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.paymentStatusColKey, objKey, paymentStatus, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.paymentStatusColKey, objKey, false);
            }
            // Links are resolved to object keys from the shared cache or by inserting the child
            // through its proxy, then stored with nativeSetLink; a null link is nullified.
            Customer customerObj = record.realmGet$customer();
            if (customerObj != null) {
                Long cacheCustomer = cache.get(customerObj);
                Long customerKey = cacheCustomer == null ? Long.valueOf(com_privovik_entities_CustomerRealmProxy.insertOrUpdate(realm, customerObj, cache)) : cacheCustomer;
                Table.nativeSetLink(tableNativePtr, columnInfo.customerColKey, objKey, customerKey, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.customerColKey, objKey);
            }
            Shop shopObj = record.realmGet$shop();
            if (shopObj != null) {
                Long cacheShop = cache.get(shopObj);
                Long shopKey = cacheShop == null ? Long.valueOf(com_privovik_entities_ShopRealmProxy.insertOrUpdate(realm, shopObj, cache)) : cacheShop;
                Table.nativeSetLink(tableNativePtr, columnInfo.shopColKey, objKey, shopKey, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.shopColKey, objKey);
            }
            Payment paymentObj = record.realmGet$payment();
            if (paymentObj != null) {
                Long cachePayment = cache.get(paymentObj);
                Long paymentKey = cachePayment == null ? Long.valueOf(com_privovik_entities_PaymentRealmProxy.insertOrUpdate(realm, paymentObj, cache)) : cachePayment;
                Table.nativeSetLink(tableNativePtr, columnInfo.paymentColKey, objKey, paymentKey, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.paymentColKey, objKey);
            }
            Barber barberObj = record.realmGet$barber();
            if (barberObj != null) {
                Long cacheBarber = cache.get(barberObj);
                Long barberKey = cacheBarber == null ? Long.valueOf(com_privovik_entities_BarberRealmProxy.insertOrUpdate(realm, barberObj, cache)) : cacheBarber;
                Table.nativeSetLink(tableNativePtr, columnInfo.barberColKey, objKey, barberKey, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.barberColKey, objKey);
            }
            Costs costsObj = record.realmGet$costs();
            if (costsObj != null) {
                Long cacheCosts = cache.get(costsObj);
                Long costsKey = cacheCosts == null ? Long.valueOf(com_privovik_entities_CostsRealmProxy.insertOrUpdate(realm, costsObj, cache)) : cacheCosts;
                Table.nativeSetLink(tableNativePtr, columnInfo.costsColKey, objKey, costsKey, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.costsColKey, objKey);
            }
            // Promo codes follow the same list rule; a null source list leaves the stored list
            // empty.
            OsList promosOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.promosColKey);
            RealmList<Promocode> promosList = record.realmGet$promos();
            if (promosList != null && promosList.size() == promosOsList.size()) {
                int objectCount = promosList.size();
                for (int i = 0; i < objectCount; ) {
                    Promocode promosItem = promosList.get(i);
                    Long cacheItemIndex = cache.get(promosItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = com_privovik_entities_PromocodeRealmProxy.insertOrUpdate(realm, promosItem, cache);
                    }
                    i = h_2.a(cacheItemIndex, promosOsList, i, i, 1);
                }
            } else {
                promosOsList.removeAll();
                if (promosList != null) {
                    for (Promocode promosItem : promosList) {
                        Long cacheItemIndex = cache.get(promosItem);
                        if (cacheItemIndex == null) {
                            cacheItemIndex = com_privovik_entities_PromocodeRealmProxy.insertOrUpdate(realm, promosItem, cache);
                        }
                        promosOsList.addRow(cacheItemIndex);
                    }
                }
            }
            String platform = record.realmGet$platform();
            if (platform != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.platformColKey, objKey, platform, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.platformColKey, objKey, false);
            }
            // paidInShop is a boolean column and is written on every call.
            Table.nativeSetBoolean(tableNativePtr, columnInfo.paidInShopColKey, objKey, record.realmGet$paidInShop(), false);
        } else if (clazz.equals(Promos.class)) {
            com_privovik_entities_PromosRealmProxy.insertOrUpdate(realm, (Promos) obj, cache);
        } else {
            // An unlisted class cannot be inserted and fails here.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Every listed model class answers false, so all 35 are treated as top-level objects, never
     * embedded. A class not listed throws rather than returning false.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        if (clazz.equals(Costs.class)) {
            return false;
        } else if (clazz.equals(Photo.class)) {
            return false;
        } else if (clazz.equals(Taxes.class)) {
            return false;
        } else if (clazz.equals(Tax.class)) {
            return false;
        } else if (clazz.equals(GiftCard.class)) {
            return false;
        } else if (clazz.equals(CostService.class)) {
            return false;
        } else if (clazz.equals(CostTax.class)) {
            return false;
        } else if (clazz.equals(Professional.class)) {
            return false;
        } else if (clazz.equals(Customer.class)) {
            return false;
        } else if (clazz.equals(InstagramPhoto.class)) {
            return false;
        } else if (clazz.equals(Appointment.class)) {
            return false;
        } else if (clazz.equals(PaymentCard.class)) {
            return false;
        } else if (clazz.equals(Tip.class)) {
            return false;
        } else if (clazz.equals(Payment.class)) {
            return false;
        } else if (clazz.equals(WaitingList.class)) {
            return false;
        } else if (clazz.equals(Category.class)) {
            return false;
        } else if (clazz.equals(BarberService.class)) {
            return false;
        } else if (clazz.equals(Details.class)) {
            return false;
        } else if (clazz.equals(AppointmentService.class)) {
            return false;
        } else if (clazz.equals(Address.class)) {
            return false;
        } else if (clazz.equals(Shop.class)) {
            return false;
        } else if (clazz.equals(Promocode.class)) {
            return false;
        } else if (clazz.equals(BrandShopInfo.class)) {
            return false;
        } else if (clazz.equals(StaticMap.class)) {
            return false;
        } else if (clazz.equals(CustomerPhoto.class)) {
            return false;
        } else if (clazz.equals(MembershipDiscount.class)) {
            return false;
        } else if (clazz.equals(Service.class)) {
            return false;
        } else if (clazz.equals(Tips.class)) {
            return false;
        } else if (clazz.equals(Location.class)) {
            return false;
        } else if (clazz.equals(Barber.class)) {
            return false;
        } else if (clazz.equals(Services.class)) {
            return false;
        } else if (clazz.equals(Fees.class)) {
            return false;
        } else if (clazz.equals(Brand.class)) {
            return false;
        } else if (clazz.equals(WaitingListRecord.class)) {
            return false;
        } else if (clazz.equals(Promos.class)) {
            return false;
        } else {
            // Unknown classes throw instead of defaulting to false.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates a proxy for clazz bound to row, with the context supplying realm, row, column info,
     * default-value handling and excluded fields to the constructor. The finally block clears the
     * context on every exit.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // baseRealm arrives as Object and is cast to BaseRealm here, inside the try, so a
            // failed cast still passes through the finally block.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // The null check runs after the context is set, so a null clazz also reaches finally
            // and leaves the context cleared.
            Objects.requireNonNull(clazz, "A class extending RealmObject must be provided");

            // Each branch returns a fresh proxy; the constructor runs while the context still
            // holds the values set above.
            if (clazz.equals(Costs.class)) {
                return clazz.cast(new com_privovik_entities_CostsRealmProxy());
            } else if (clazz.equals(Photo.class)) {
                return clazz.cast(new com_privovik_entities_PhotoRealmProxy());
            } else if (clazz.equals(Taxes.class)) {
                return clazz.cast(new com_privovik_entities_TaxesRealmProxy());
            } else if (clazz.equals(Tax.class)) {
                return clazz.cast(new com_privovik_entities_TaxRealmProxy());
            } else if (clazz.equals(GiftCard.class)) {
                return clazz.cast(new com_privovik_entities_GiftCardRealmProxy());
            } else if (clazz.equals(CostService.class)) {
                return clazz.cast(new com_privovik_entities_CostServiceRealmProxy());
            } else if (clazz.equals(CostTax.class)) {
                return clazz.cast(new com_privovik_entities_CostTaxRealmProxy());
            } else if (clazz.equals(Professional.class)) {
                return clazz.cast(new com_privovik_entities_ProfessionalRealmProxy());
            } else if (clazz.equals(Customer.class)) {
                return clazz.cast(new com_privovik_entities_CustomerRealmProxy());
            } else if (clazz.equals(InstagramPhoto.class)) {
                return clazz.cast(new com_privovik_entities_InstagramPhotoRealmProxy());
            } else if (clazz.equals(Appointment.class)) {
                return clazz.cast(new com_privovik_entities_AppointmentRealmProxy());
            } else if (clazz.equals(PaymentCard.class)) {
                return clazz.cast(new com_privovik_entities_PaymentCardRealmProxy());
            } else if (clazz.equals(Tip.class)) {
                return clazz.cast(new com_privovik_entities_TipRealmProxy());
            } else if (clazz.equals(Payment.class)) {
                return clazz.cast(new com_privovik_entities_PaymentRealmProxy());
            } else if (clazz.equals(WaitingList.class)) {
                return clazz.cast(new com_privovik_entities_WaitingListRealmProxy());
            } else if (clazz.equals(Category.class)) {
                return clazz.cast(new com_privovik_entities_CategoryRealmProxy());
            } else if (clazz.equals(BarberService.class)) {
                return clazz.cast(new com_privovik_entities_BarberServiceRealmProxy());
            } else if (clazz.equals(Details.class)) {
                return clazz.cast(new com_privovik_entities_DetailsRealmProxy());
            } else if (clazz.equals(AppointmentService.class)) {
                return clazz.cast(new com_privovik_entities_AppointmentServiceRealmProxy());
            } else if (clazz.equals(Address.class)) {
                return clazz.cast(new com_privovik_entities_AddressRealmProxy());
            } else if (clazz.equals(Shop.class)) {
                return clazz.cast(new com_privovik_entities_ShopRealmProxy());
            } else if (clazz.equals(Promocode.class)) {
                return clazz.cast(new com_privovik_entities_PromocodeRealmProxy());
            } else if (clazz.equals(BrandShopInfo.class)) {
                return clazz.cast(new com_privovik_entities_BrandShopInfoRealmProxy());
            } else if (clazz.equals(StaticMap.class)) {
                return clazz.cast(new com_privovik_entities_StaticMapRealmProxy());
            } else if (clazz.equals(CustomerPhoto.class)) {
                return clazz.cast(new com_privovik_entities_CustomerPhotoRealmProxy());
            } else if (clazz.equals(MembershipDiscount.class)) {
                return clazz.cast(new com_privovik_entities_MembershipDiscountRealmProxy());
            } else if (clazz.equals(Service.class)) {
                return clazz.cast(new com_privovik_entities_ServiceRealmProxy());
            } else if (clazz.equals(Tips.class)) {
                return clazz.cast(new com_privovik_entities_TipsRealmProxy());
            } else if (clazz.equals(Location.class)) {
                return clazz.cast(new com_privovik_entities_LocationRealmProxy());
            } else if (clazz.equals(Barber.class)) {
                return clazz.cast(new com_privovik_entities_BarberRealmProxy());
            } else if (clazz.equals(Services.class)) {
                return clazz.cast(new com_privovik_entities_ServicesRealmProxy());
            } else if (clazz.equals(Fees.class)) {
                return clazz.cast(new com_privovik_entities_FeesRealmProxy());
            } else if (clazz.equals(Brand.class)) {
                return clazz.cast(new com_privovik_entities_BrandRealmProxy());
            } else if (clazz.equals(WaitingListRecord.class)) {
                return clazz.cast(new com_privovik_entities_WaitingListRecordRealmProxy());
            } else if (clazz.equals(Promos.class)) {
                return clazz.cast(new com_privovik_entities_PromosRealmProxy());
            } else {
                // An unlisted class throws here, and the context is still cleared by finally.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing the context keeps this row from binding to the next proxy constructed
            // elsewhere.
            objectContext.clear();
        }
    }

    /**
     * Every branch throws: no class in this module is embedded, matching isEmbedded, so this
     * method never returns normally. A listed class gets a not-embedded exception naming its fully
     * qualified class, and an unlisted class gets the missing-proxy exception.
     */
    @Override
    @SuppressWarnings("cast")
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedObject, E managedObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The class comes from the managed object's superclass, so managedObject is expected to be
        // a proxy of one of the listed models.
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) managedObject.getClass().getSuperclass();

        // The string passed to each exception is the fully qualified name of the class that
        // matched.
        if (clazz.equals(Costs.class)) {
            throw getNotEmbeddedClassException("com.privovik.entities.Costs");
        } else if (clazz.equals(Photo.class)) {
            throw getNotEmbeddedClassException("com.privovik.entities.Photo");
        } else if (clazz.equals(Taxes.class)) {
            throw getNotEmbeddedClassException("com.privovik.entities.Taxes");
        } else if (clazz.equals(Tax.class)) {
            throw getNotEmbeddedClassException("com.privovik.entities.Tax");
        } else if (clazz.equals(GiftCard.class)) {
            throw getNotEmbeddedClassException("com.privovik.entities.GiftCard");
        } else if (clazz.equals(CostService.class)) {
            throw getNotEmbeddedClassException("com.privovik.entities.CostService");
        } else if (clazz.equals(CostTax.class)) {
            throw getNotEmbeddedClassException("com.privovik.entities.CostTax");
        } else if (clazz.equals(Professional.class)) {
            throw getNotEmbeddedClassException("com.privovik.entities.Professional");
        } else if (clazz.equals(Customer.class)) {
            throw getNotEmbeddedClassException("com.privovik.entities.Customer");
        } else if (clazz.equals(InstagramPhoto.class)) {
            throw getNotEmbeddedClassException("com.privovik.entities.InstagramPhoto");
        } else if (clazz.equals(Appointment.class)) {
            throw getNotEmbeddedClassException("com.privovik.entities.Appointment");
        } else if (clazz.equals(PaymentCard.class)) {
            throw getNotEmbeddedClassException("com.privovik.entities.PaymentCard");
        } else if (clazz.equals(Tip.class)) {
            throw getNotEmbeddedClassException("com.privovik.entities.Tip");
        } else if (clazz.equals(Payment.class)) {
            throw getNotEmbeddedClassException("com.privovik.entities.Payment");
        } else if (clazz.equals(WaitingList.class)) {
            throw getNotEmbeddedClassException("com.privovik.entities.WaitingList");
        } else if (clazz.equals(Category.class)) {
            throw getNotEmbeddedClassException("com.privovik.entities.Category");
        } else if (clazz.equals(BarberService.class)) {
            throw getNotEmbeddedClassException("com.privovik.entities.BarberService");
        } else if (clazz.equals(Details.class)) {
            throw getNotEmbeddedClassException("com.privovik.entities.Details");
        } else if (clazz.equals(AppointmentService.class)) {
            throw getNotEmbeddedClassException("com.privovik.entities.AppointmentService");
        } else if (clazz.equals(Address.class)) {
            throw getNotEmbeddedClassException("com.privovik.entities.Address");
        } else if (clazz.equals(Shop.class)) {
            throw getNotEmbeddedClassException("com.privovik.entities.Shop");
        } else if (clazz.equals(Promocode.class)) {
            throw getNotEmbeddedClassException("com.privovik.entities.Promocode");
        } else if (clazz.equals(BrandShopInfo.class)) {
            throw getNotEmbeddedClassException("com.privovik.entities.BrandShopInfo");
        } else if (clazz.equals(StaticMap.class)) {
            throw getNotEmbeddedClassException("com.privovik.entities.StaticMap");
        } else if (clazz.equals(CustomerPhoto.class)) {
            throw getNotEmbeddedClassException("com.privovik.entities.CustomerPhoto");
        } else if (clazz.equals(MembershipDiscount.class)) {
            throw getNotEmbeddedClassException("com.privovik.entities.MembershipDiscount");
        } else if (clazz.equals(Service.class)) {
            throw getNotEmbeddedClassException("com.privovik.entities.Service");
        } else if (clazz.equals(Tips.class)) {
            throw getNotEmbeddedClassException("com.privovik.entities.Tips");
        } else if (clazz.equals(Location.class)) {
            throw getNotEmbeddedClassException("com.privovik.entities.Location");
        } else if (clazz.equals(Barber.class)) {
            throw getNotEmbeddedClassException("com.privovik.entities.Barber");
        } else if (clazz.equals(Services.class)) {
            throw getNotEmbeddedClassException("com.privovik.entities.Services");
        } else if (clazz.equals(Fees.class)) {
            throw getNotEmbeddedClassException("com.privovik.entities.Fees");
        } else if (clazz.equals(Brand.class)) {
            throw getNotEmbeddedClassException("com.privovik.entities.Brand");
        } else if (clazz.equals(WaitingListRecord.class)) {
            throw getNotEmbeddedClassException("com.privovik.entities.WaitingListRecord");
        } else if (clazz.equals(Promos.class)) {
            throw getNotEmbeddedClassException("com.privovik.entities.Promos");
        } else {
            // Only a class outside the 35 listed reaches this throw.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the fixed value true; no model class or argument affects it.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
