package com.privovik.squire.ribs.profile_flow.choose_picture.feature;

import java.util.List;

/**
 * The picture chooser's gallery feature, as far as this app names it: the effect that carries the
 * gallery items once they are loaded (app.location.ResultMapper.MAP_PICTURE_LIST builds it from
 * the loaded list).
 */
public final class ChoosePictureFeature {

    private ChoosePictureFeature() {
    }

    public abstract static class Effect {

        private Effect() {
        }

        /** The gallery's items, in the order they were loaded. */
        public static final class ItemsLoaded extends Effect {
            public final List<?> items;

            public ItemsLoaded(List<?> items) {
                this.items = items;
            }

            @Override
            public boolean equals(Object other) {
                return this == other || other instanceof ItemsLoaded && items.equals(((ItemsLoaded) other).items);
            }

            @Override
            public int hashCode() {
                return items.hashCode();
            }

            @Override
            public String toString() {
                return "ItemsLoaded(items=" + items + ")";
            }
        }
    }
}
