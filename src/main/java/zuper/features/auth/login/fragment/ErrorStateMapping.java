/*
 * Holds a table indexed by Status2 ordinal that turns the four listed constants into the case
 * numbers 1 to 4 used by switch statements.
 */
package zuper.features.auth.login.fragment;

import zuper.libraries.data.resource2.Status2;

// Ordinal lookup table used by switches over Status.
public final class ErrorStateMapping {
    /**
     * Sized from values() so every constant has a slot; any constant not set below keeps 0.
     */
    public static final int[] $SwitchMap$zuper$libraries$data$state$Status = new int[Status2.values().length];

    static {
        $SwitchMap$zuper$libraries$data$state$Status[Status2.LOADING.ordinal()] = 1;
        $SwitchMap$zuper$libraries$data$state$Status[Status2.SUCCESS.ordinal()] = 2;
        $SwitchMap$zuper$libraries$data$state$Status[Status2.ERROR.ordinal()] = 3;
        $SwitchMap$zuper$libraries$data$state$Status[Status2.OFFLINE_ERROR.ordinal()] = 4;
    }
}
