package zuper.libraries.data.remote.api;

import java.util.List;

import l.a.p_2;

import retrofit2.http.GET;

import zuper.libraries.data.model.team.Team;
import zuper.libraries.data.remote.response.ApiResponse;

/**
 * Fetches the team list.
 */
public interface TeamApi {
    @GET("api/team")
    p_2<ApiResponse<List<Team>>> getTeam();
}
