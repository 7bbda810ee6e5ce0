package app.cast;

/**
 * Checks on the cast devices the list holds.
 */
public class DeviceUtils {

    public static boolean isNull(Object device) {
        return device == null;
    }
}
