package analytics;

/**
 * Whether an edited image had the automatic correction on; the edit events log its name.
 */
public enum AutoCorrectionMode {
    ON,
    OFF
}
