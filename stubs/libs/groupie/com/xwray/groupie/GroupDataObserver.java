// A stand-in for Groupie (com.xwray.groupie), written from the app's calls: told when a group's rows change.
package com.xwray.groupie;

public interface GroupDataObserver {

    void onChanged(Group group);
}
