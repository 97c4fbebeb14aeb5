package io.realm;

/**
 * Accessors of Appointment's fields, as Realm's annotation processor writes them for a model
 * class that defines its own accessors.
 */
public interface com_privovik_entities_AppointmentRealmProxyInterface {
    io.realm.RealmList<com.privovik.entities.AppointmentService> realmGet$appointmentService();
    com.privovik.entities.Barber realmGet$barber();
    String realmGet$barberId();
    String realmGet$confirmationCode();
    com.privovik.entities.Costs realmGet$costs();
    com.privovik.entities.Customer realmGet$customer();
    String realmGet$customerId();
    java.util.Date realmGet$dateTime();
    String realmGet$day();
    int realmGet$duration();
    java.util.Date realmGet$endTime();
    String realmGet$id();
    boolean realmGet$isRecurring();
    int realmGet$maxRefundAmount();
    io.realm.RealmList<com.privovik.entities.MembershipDiscount> realmGet$membershipDiscounts();
    int realmGet$numberInLine();
    boolean realmGet$paidInShop();
    com.privovik.entities.Payment realmGet$payment();
    String realmGet$paymentStatus();
    String realmGet$platform();
    io.realm.RealmList<com.privovik.entities.Promocode> realmGet$promos();
    int realmGet$recurrEveryNumDays();
    String realmGet$recurrUntil();
    String realmGet$recurringId();
    int realmGet$refundedAmount();
    com.privovik.entities.Shop realmGet$shop();
    String realmGet$shopId();
    int realmGet$status();
    int realmGet$tipAmount();
    int realmGet$totalCost();
    int realmGet$totalCostNoDiscount();
    int realmGet$totalCostNoTaxesAndDiscount();
    int realmGet$totalCostWithoutTaxes();
    int realmGet$totalWithTip();
    String realmGet$updatedAt();
    void realmSet$appointmentService(io.realm.RealmList<com.privovik.entities.AppointmentService> value);
    void realmSet$barber(com.privovik.entities.Barber value);
    void realmSet$barberId(String value);
    void realmSet$confirmationCode(String value);
    void realmSet$costs(com.privovik.entities.Costs value);
    void realmSet$customer(com.privovik.entities.Customer value);
    void realmSet$customerId(String value);
    void realmSet$dateTime(java.util.Date value);
    void realmSet$day(String value);
    void realmSet$duration(int value);
    void realmSet$endTime(java.util.Date value);
    void realmSet$id(String value);
    void realmSet$isRecurring(boolean value);
    void realmSet$maxRefundAmount(int value);
    void realmSet$membershipDiscounts(io.realm.RealmList<com.privovik.entities.MembershipDiscount> value);
    void realmSet$numberInLine(int value);
    void realmSet$paidInShop(boolean value);
    void realmSet$payment(com.privovik.entities.Payment value);
    void realmSet$paymentStatus(String value);
    void realmSet$platform(String value);
    void realmSet$promos(io.realm.RealmList<com.privovik.entities.Promocode> value);
    void realmSet$recurrEveryNumDays(int value);
    void realmSet$recurrUntil(String value);
    void realmSet$recurringId(String value);
    void realmSet$refundedAmount(int value);
    void realmSet$shop(com.privovik.entities.Shop value);
    void realmSet$shopId(String value);
    void realmSet$status(int value);
    void realmSet$tipAmount(int value);
    void realmSet$totalCost(int value);
    void realmSet$totalCostNoDiscount(int value);
    void realmSet$totalCostNoTaxesAndDiscount(int value);
    void realmSet$totalCostWithoutTaxes(int value);
    void realmSet$totalWithTip(int value);
    void realmSet$updatedAt(String value);
}
