// Stand-in for the NetEase IM SDK's TeamService (not served by any registry). The IM server can't be
// had: groups created in this process are kept in memory.
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TeamService {
    private final List<Team> teams = new ArrayList<>();

    /** The creator and the chosen members make the group. */
    public synchronized void createTeam(Map<TeamFieldEnum, Serializable> fields, TeamTypeEnum type, String postscript, List<String> members) {
        teams.add(new Team(String.valueOf(teams.size() + 1), String.valueOf(fields.get(TeamFieldEnum.Name)), members.size() + 1));
    }

    public synchronized List<Team> queryTeamListBlock() {
        return new ArrayList<>(teams);
    }
}
