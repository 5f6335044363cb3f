package zuper.features.todo;

public final class TodoStringIds {

    /**
     * Values are inlined at compile time; changing one means rebuilding all users.
     */
    public static final int stringFirst=2131100524;

    public static final int stringSecond=2131100526;

}
