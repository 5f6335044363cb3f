/*
 * Exposes the team list from the Retrofit TeamApi as an RxJava Single.
 */
package zuper.libraries.data.repository.team;

import java.util.List;

import io.reactivex.Single;

import retrofit2.Retrofit;

import zuper.libraries.data.model.team.Team;
import zuper.libraries.data.remote.api.TeamApi;
import zuper.libraries.data.remote.response.ApiResponse;

public class TeamRepository {

    private TeamApi api;

    public TeamRepository(Retrofit retrofit) {
        this.api = retrofit.create(TeamApi.class);
    }

    public Single<ApiResponse<List<Team>>> fetchTeams() {
        // Returns the API's Single as is, so the request only runs when it is subscribed.
        return api.getTeam();
    }
}
