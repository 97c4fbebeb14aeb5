/*
 * Immutable list row that holds the contact details shown on booking confirmation: a full name, a
 * phone, an email and an enabled flag. Any instance counts as the same item as any other of its
 * type, so a list diff keeps it in one slot and uses content comparison to decide whether to
 * rebind.
 */
package app.listitem;

import java.util.Objects;

import app.list.ListItem2;

public final class BookingConfirmationContactInfoListItem implements ListItem2 {
    public final String fullName;
    public final String phone;
    public final String email;
    public final boolean isEnabled;

    public BookingConfirmationContactInfoListItem(String fullName, String phone, String email, boolean isEnabled) {
        this.fullName = fullName;
        this.phone = phone;
        this.email = email;
        this.isEnabled = isEnabled;
    }

    @Override
    public boolean isSameItem(ListItem2 other) {
        // Identity ignores every field, so two instances always match, and differing values
        // surface as a content change of the same row.
        return other instanceof BookingConfirmationContactInfoListItem;
    }

    @Override
    public boolean isContentEqual(ListItem2 other) {
        return ListItem2.DefaultImpls.isContentEqual(this, other);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BookingConfirmationContactInfoListItem)) {
            return false;
        }
        BookingConfirmationContactInfoListItem other = (BookingConfirmationContactInfoListItem) o;
        // Fields are compared with Objects.equals, so two null names count as equal here.
        if (!Objects.equals(fullName, other.fullName)) {
            return false;
        }
        if (!Objects.equals(phone, other.phone)) {
            return false;
        }
        if (!Objects.equals(email, other.email)) {
            return false;
        }
        return isEnabled == other.isEnabled;
    }

    @Override
    public int hashCode() {
        // Combines the four fields with multiplier 31, in the order equals checks them, and adds 1
        // for enabled or 0 otherwise.
        int result = fullName.hashCode() * 31;
        result = (phone.hashCode() + result) * 31;
        result = (email.hashCode() + result) * 31;
        return result + (isEnabled ? 1 : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("BookingConfirmationContactInfoListItem(fullName=").append(fullName)
                .append(", phone=").append(phone).append(", email=").append(email)
                .append(", isEnabled=").append(isEnabled).append(")").toString();
    }
}
