package sdk.api.installer;

public final class InstallKeys {

    private InstallKeys() {
    }

    /** The package's install preferences file. */
    public static String forPackage(String packageName) {
        // Shared by checkAllowed and record, so both read and write the same count.
        return "install_" + packageName;
    }
}
