package app.film;

/**
 * Constants carry no data, so ordinal() follows declaration order.
 */
public enum ViewMode {
    /** 清單顯示 */
    LIST_VIEW,
    /** 盒狀顯示 */
    BOX_VIEW,
    /** 日曆 */
    CALENDAR_VIEW
}
