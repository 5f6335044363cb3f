package zuper.features.todo;

public class TodoIntConstants {

    /**
     * Compile-time constants: users inline them, so changes need recompiling callers.
     */
    public static final int firstCode=35;
    public static final int secondCode=41;

}
