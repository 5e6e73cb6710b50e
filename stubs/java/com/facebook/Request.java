// Stand-in for the Facebook Android SDK's Request: an HTTPS GET of https://graph.facebook.com/<graph path>,
// without sign-in. The answer is parsed as JSON; one holding an "error" object, or a failed request, becomes
// a FacebookRequestError. The callback runs before executeAndWait returns.
package com.facebook;

import com.facebook.model.GraphObject;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class Request {

	private static final String GRAPH_URL = "https://graph.facebook.com/";

	public interface Callback {
		void onCompleted(Response response);
	}

	private final String graphPath;
	private final Callback callback;

	private Request(String graphPath, Callback callback) {
		this.graphPath = graphPath;
		this.callback = callback;
	}

	public static Request newGraphPathRequest(Session session, String graphPath, Callback callback) {
		return new Request(graphPath, callback);
	}

	public static Response executeAndWait(Request request) {
		Response response;
		try {
			String body = EntityUtils.toString(new DefaultHttpClient()
					.execute(new HttpGet(GRAPH_URL + request.graphPath)).getEntity());
			JSONObject json = new JSONObject(body);
			JSONObject error = json.optJSONObject("error");
			response = error == null ? new Response(new GraphObject(json), null)
					: new Response(null, new FacebookRequestError(error.optString("message")));
		} catch (Exception e) {
			response = new Response(null, new FacebookRequestError(String.valueOf(e)));
		}
		if (request.callback != null) {
			request.callback.onCompleted(response);
		}
		return response;
	}

	public static List<Response> executeBatchAndWait(Request... requests) {
		List<Response> responses = new ArrayList<Response>();
		for (Request request : requests) {
			responses.add(executeAndWait(request));
		}
		return responses;
	}
}
