// Stand-in for the NetEase IM SDK's FriendService (not served by any registry). The IM server can't
// be had: friends added in this process are kept in memory, in the order they were added.
package com.netease.nimlib.sdk.friend;

import com.netease.nimlib.sdk.friend.model.AddFriendData;

import java.util.ArrayList;
import java.util.List;

public class FriendService {
    private final List<String> friends = new ArrayList<>();

    public synchronized void addFriend(AddFriendData data) {
        if (!friends.contains(data.getAccount())) {
            friends.add(data.getAccount());
        }
    }

    public synchronized List<String> getFriendAccounts() {
        return new ArrayList<>(friends);
    }
}
