// Stand-in for Umeng sharing: one item of the share board, as told to its click callback.
package com.umeng.socialize.shareboard;

public class SnsPlatform {
    /** The text the board shows for the item. */
    public String label;
}
