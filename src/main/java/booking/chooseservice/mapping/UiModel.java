/*
 * Holds the data the choose-service screen is drawn from. This is the category options, whether
 * the filter is shown, the selected category, an optional main service and the list rows.
 * Instances compare, hash and print by all five fields in declaration order, so two models built
 * from equal parts are equal.
 */
package booking.chooseservice.mapping;

import app.booking.chooseservice2.ServiceListItem;

import app.divider2.SimpleTextItem;

import app.list.ListItem2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.util.StringHelpers;

public final class UiModel {
    public final List<SimpleTextItem> allCategories;
    public final boolean showCategoriesFilter;
    public final SimpleTextItem selectedCategory;
    public final ServiceListItem mainService;
    public final List<ListItem2> listItems;

    public UiModel(List<SimpleTextItem> allCategories, boolean showCategoriesFilter, SimpleTextItem selectedCategory,
            ServiceListItem mainService, List<? extends ListItem2> listItems) {
        this.allCategories = allCategories;
        this.showCategoriesFilter = showCategoriesFilter;
        this.selectedCategory = selectedCategory;
        this.mainService = mainService;
        // Stores the caller's list object itself. The unchecked cast only widens its element type,
        // and no copy is made.
        this.listItems = (List<ListItem2>) listItems;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UiModel)) {
            return false;
        }
        UiModel uiModel = (UiModel) other;
        if (!Intrinsics.areEqual(allCategories, uiModel.allCategories)) {
            return false;
        }
        // Booleans compare directly; the other fields go through null-safe areEqual.
        if (showCategoriesFilter != uiModel.showCategoriesFilter) {
            return false;
        }
        if (!Intrinsics.areEqual(selectedCategory, uiModel.selectedCategory)) {
            return false;
        }
        if (!Intrinsics.areEqual(mainService, uiModel.mainService)) {
            return false;
        }
        if (!Intrinsics.areEqual(listItems, uiModel.listItems)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hash chain: 31×allCategories, plus 1 if the filter is shown (0 otherwise), times 31,
        // plus selectedCategory, times 31, plus mainService (0 when null), times 31, plus
        // listItems. With every hash 1 and the filter on: 31, 992, 30783, 954304, result 954305.
        int result = allCategories.hashCode() * 31;
        int filterHash = showCategoriesFilter ? 1 : 0;
        result = (result + filterHash) * 31;
        result = (selectedCategory.hashCode() + result) * 31;
        result = (result + (mainService == null ? 0 : mainService.hashCode())) * 31;
        return listItems.hashCode() + result;
    }

    @Override
    public String toString() {
        // Fields are printed in declaration order; listItems and the closing parenthesis go to
        // StringHelpers.finish.
        return StringHelpers.finish(new StringBuilder().append("UiModel(allCategories=").append(allCategories)
                .append(", showCategoriesFilter=").append(showCategoriesFilter).append(", selectedCategory=")
                .append(selectedCategory).append(", mainService=").append(mainService).append(", listItems="),
                listItems, ")");
    }
}
