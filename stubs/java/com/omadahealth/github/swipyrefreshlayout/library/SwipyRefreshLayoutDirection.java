// Stand-in for SwipyRefreshLayout's SwipyRefreshLayoutDirection.
package com.omadahealth.github.swipyrefreshlayout.library;

/**
 * The edges a pull may start from.
 */
public enum SwipyRefreshLayoutDirection {
    TOP, BOTTOM, BOTH
}
