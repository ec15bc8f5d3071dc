/*
 * Combines a list of Guava predicates into one that holds only when all of them accept the input.
 * Equality, hashing and text are all derived from the component list alone.
 */
package charmatch;

import com.google.common.base.Predicate;
import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

/**
 * Predicate that is true only when every component predicate is true
 */
public final class AndPredicate implements Predicate, Serializable {
    private static final long serialVersionUID = 0;
    public final List components;

    /**
     * The list is stored as given, not copied, so later changes to it change this predicate.
     */
    public AndPredicate(List list) {
        components = list;
    }

    @Override
    public final boolean apply(Object t) {
        // Stops at the first component that rejects the input; an empty list accepts everything.
        for (int i = 0; i < components.size(); i++) {
            if (!((Predicate) components.get(i)).apply(t)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal = obj instanceof AndPredicate;
        if (equal) {
            AndPredicate andPredicate = (AndPredicate) obj;
            return components.equals(andPredicate.components);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Adds a fixed constant to the list hash, so equal component lists give equal hashes, as
        // equals requires.
        return components.hashCode() + 306654252;
    }

    @Override
    public final String toString() {
        // For components p and q this gives "Predicates.and(p,q)"; commas go only between
        // elements.
        StringBuilder sb = new StringBuilder("Predicates.and(");
        boolean first = true;
        Iterator iterator = components.iterator();
        while (iterator.hasNext()) {
            Object component = iterator.next();
            if (!first) {
                sb.append(',');
            }
            sb.append(component);
            first = false;
        }
        return sb.append(')').toString();
    }
}
