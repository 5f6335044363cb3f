package zuper.features.todo;

public final class TodoIdValues {

    /**
     * The four values are consecutive; each is inlined where referenced at compile time.
     */
    public static final int idFirst=2131230860;

    public static final int idSecond=2131230861;

    public static final int idThird=2131230862;

    public static final int idFourth=2131230863;

}
