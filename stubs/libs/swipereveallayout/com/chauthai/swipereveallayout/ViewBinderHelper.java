// Stand-in for SwipeRevealLayout's ViewBinderHelper (com.chauthai.swipereveallayout, not served by any registry here), written from the app's calls.
package com.chauthai.swipereveallayout;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Keeps each row's open state and drag lock by id across view recycling, and with open-only-one
 * closes the other rows when one opens.
 */
public class ViewBinderHelper {
    private final Map<String, SwipeRevealLayout> layoutsById = new HashMap<>();
    private final Set<String> openIds = new HashSet<>();
    private final Set<String> lockedIds = new HashSet<>();
    private boolean openOnlyOne;

    public void setOpenOnlyOne(boolean openOnlyOne) {
        this.openOnlyOne = openOnlyOne;
    }

    public void bind(final SwipeRevealLayout layout, final String id) {
        layoutsById.values().remove(layout);
        layoutsById.put(id, layout);
        // Binding replaces any SwipeListener the app set on this layout, whereas the library's
        // helper tracks state through its own drag-state listener and leaves the app's
        // SwipeListener in place.
        layout.setSwipeListener(new SwipeRevealLayout.SwipeListener() {
            @Override
            public void onClosed(SwipeRevealLayout view) {
                openIds.remove(id);
            }

            @Override
            public void onOpened(SwipeRevealLayout view) {
                if (openOnlyOne) {
                    for (String other : new HashSet<>(openIds)) {
                        SwipeRevealLayout otherLayout = layoutsById.get(other);
                        if (otherLayout != null && otherLayout != view) {
                            otherLayout.close(true);
                        }
                    }
                }
                openIds.add(id);
            }

            @Override
            public void onSlide(SwipeRevealLayout view, float slideOffset) {
            }
        });
        if (openIds.contains(id)) {
            layout.open(false);
        } else {
            layout.close(false);
        }
        layout.setLockDrag(lockedIds.contains(id));
    }

    public void closeLayout(String id) {
        openIds.remove(id);
        SwipeRevealLayout layout = layoutsById.get(id);
        if (layout != null) {
            layout.close(true);
        }
    }

    public void lockSwipe(String... ids) {
        setLocked(true, ids);
    }

    public void unlockSwipe(String... ids) {
        setLocked(false, ids);
    }

    private void setLocked(boolean lock, String... ids) {
        for (String id : ids) {
            if (lock) {
                lockedIds.add(id);
            } else {
                lockedIds.remove(id);
            }
            SwipeRevealLayout layout = layoutsById.get(id);
            if (layout != null) {
                layout.setLockDrag(lock);
            }
        }
    }
}
