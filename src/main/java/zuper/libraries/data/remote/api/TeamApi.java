/*
 * Declares one Retrofit GET call that fetches the team list, wrapped in an ApiResponse and
 * delivered through a Single.
 */
package zuper.libraries.data.remote.api;

import java.util.List;

import io.reactivex.Single;

import retrofit2.http.GET;

import zuper.libraries.data.model.team.Team;
import zuper.libraries.data.remote.response.ApiResponse;

public interface TeamApi {
    @GET("api/team")
    Single<ApiResponse<List<Team>>> getTeam();
}
