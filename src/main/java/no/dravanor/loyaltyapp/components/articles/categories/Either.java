/*
 * Holds a left or a right value and is made only through the two static factories.
 */
package no.dravanor.loyaltyapp.components.articles.categories;

public class Either<L, R> {

    private final L left;
    private final R right;

    private Either(L left, R right) {
        this.left = left;
        this.right = right;
    }

    public static <L, R> Either<L, R> left(L value) {
        return new Either<L, R>(value, null);
    }

    public static <L, R> Either<L, R> right(R value) {
        return new Either<L, R>(null, value);
    }

    /**
     * Presence is judged by non-null, so a value made with left(null) reports neither side.
     */
    public boolean isLeft() {
        return left != null;
    }

    public boolean isRight() {
        return right != null;
    }

    public L getLeft() {
        return left;
    }

    public R getRight() {
        return right;
    }
}
