package no.dravanor.loyaltyapp.components.articles.categories;

/**
 * Whether articles are shown in a grid or in a list.
 */
public enum LayoutType {

    TYPE_GRID,
    TYPE_LIST
}
