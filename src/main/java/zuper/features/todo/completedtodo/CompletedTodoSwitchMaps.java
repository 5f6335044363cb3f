/*
 * Fills three identical ordinal-indexed tables that map Status2 constants to small case numbers:
 * SUCCESS to 1, ERROR to 2 and OFFLINE_ERROR to 3. All three are built in one static block, so
 * they are complete once the class is initialized.
 */
package zuper.features.todo.completedtodo;

import zuper.libraries.data.resource2.Status2;

/**
 * Ordinal lookup tables used when switching over {@link Status2}.
 */
public final class CompletedTodoSwitchMaps {
    /**
     * Indexed by Status2 ordinal and sized from values(), so every constant has a slot.
     */
    public static final int[] $SwitchMap$zuper$libraries$data$result$Status = new int[Status2.values().length];
    public static final int[] $SwitchMap$zuper$libraries$data$result$Status$;
    public static final int[] $SwitchMap$zuper$libraries$data$result$Status$$;

    static {
        Status2 success = Status2.SUCCESS;
        // Slots for any other Status2 constant stay 0, Java's default for int arrays. For example,
        // if ERROR has ordinal 1, index 1 holds 2, while an unlisted constant reads back 0.
        $SwitchMap$zuper$libraries$data$result$Status[success.ordinal()] = 1;
        Status2 error = Status2.ERROR;
        $SwitchMap$zuper$libraries$data$result$Status[error.ordinal()] = 2;
        Status2 offlineError = Status2.OFFLINE_ERROR;
        $SwitchMap$zuper$libraries$data$result$Status[offlineError.ordinal()] = 3;
        $SwitchMap$zuper$libraries$data$result$Status$ = new int[Status2.values().length];
        $SwitchMap$zuper$libraries$data$result$Status$[success.ordinal()] = 1;
        $SwitchMap$zuper$libraries$data$result$Status$[error.ordinal()] = 2;
        $SwitchMap$zuper$libraries$data$result$Status$[offlineError.ordinal()] = 3;
        $SwitchMap$zuper$libraries$data$result$Status$$ = new int[Status2.values().length];
        $SwitchMap$zuper$libraries$data$result$Status$$[success.ordinal()] = 1;
        $SwitchMap$zuper$libraries$data$result$Status$$[error.ordinal()] = 2;
        $SwitchMap$zuper$libraries$data$result$Status$$[offlineError.ordinal()] = 3;
    }
}
