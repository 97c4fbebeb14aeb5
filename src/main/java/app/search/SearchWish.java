package app.search;

/**
 * What the search screen's feature is asked to do. UpdateQuery carries the text the customer has
 * typed so far.
 */
public abstract class SearchWish {

    private SearchWish() {
    }

    /** The search text changed; the query is a copy of the field's text at that moment. */
    public static final class UpdateQuery extends SearchWish {
        public final String query;

        public UpdateQuery(String query) {
            this.query = query;
        }

        @Override
        public boolean equals(Object other) {
            return this == other || other instanceof UpdateQuery && query.equals(((UpdateQuery) other).query);
        }

        @Override
        public int hashCode() {
            return query.hashCode();
        }

        @Override
        public String toString() {
            return "UpdateQuery(query=" + query + ")";
        }
    }
}
