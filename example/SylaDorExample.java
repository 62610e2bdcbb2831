/*
 * An example, not part of the API: one short extension of the SylaDor messaging server. Its main plays the
 * server's part: it builds one subscribe request for all the subjects and one publish request on the first,
 * hands each to the extension's authorization listener and prints the decisions that come back.
 *
 * Run after `mvn -B verify`: java -cp target/classes example/SylaDorExample.java <token> <subject>...
 * An empty token ("") stands for a client that sent none.
 */
import com.sylador.extensions.audit.SylaDorAccessListener;
import com.sylador.extensions.audit.SylaDorCacheListener;
import com.sylador.extensions.audit.SylaDorMessageListener;
import com.sylador.extensions.audit.SylaDorStatsListener;
import com.sylador.extensions.authorization.SylaDorEntitlementListener.ClientCredentials;
import com.sylador.extensions.authorization.SylaDorPublishRequest;
import com.sylador.extensions.authorization.SylaDorSubscribeRequest;
import com.sylador.extensions.authorization.v2.SylaDorAuthorizationListener;
import com.sylador.extensions.entry.SylaDorExtensionsEntryPoint;
import com.sylador.extensions.presence.SylaDorPresenceListener;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves both as the extension, through its listener getters, and as a runnable driver whose main
 * builds the two requests a server would pass to the authorization listener.
 */
public class SylaDorExample implements SylaDorExtensionsEntryPoint {

    public static void main(String[] args) {
        // Needs a token argument and at least one subject, since the publish request reads the
        // first subject; otherwise it exits with status 2 before building anything.
        if (args.length < 2) {
            System.err.println("usage: java -cp target/classes example/SylaDorExample.java <token> <subject>...");
            System.exit(2);
        }
        // Both requests share these credentials; an empty first argument becomes a null token, so
        // running with "" reaches the listener as a client that sent no token.
        ClientCredentials credentials = new ClientCredentials() {
            public String getToken() {
                return args[0].isEmpty() ? null : args[0];
            }

            public String getClientAddress() {
                return "localhost";
            }

            public Map<String, Object> getAdditionalInfo() {
                return Collections.emptyMap();
            }
        };
        // A view of args from index 1 on, so args {"t", "a", "b"} give subjects [a, b]; the
        // publish request uses only a.
        List<String> subjects = Arrays.asList(args).subList(1, args.length);
        SylaDorAuthorizationListener listener = new SylaDorExample().getSylaDorAuthorizationListener();

        // Collects one decision per subject and prints them only when sendResponse runs, so every
        // setAllowed must happen before the response.
        listener.onSubscribe(new SylaDorSubscribeRequest() {
            // Insertion order keeps the printout in setAllowed order; a repeated subject keeps its
            // first position and takes its last value.
            private final Map<String, Boolean> decisions = new LinkedHashMap<>();

            public ClientCredentials getClientCredentials() {
                return credentials;
            }

            public List<String> getSubjects() {
                return subjects;
            }

            public void setAllowed(String subject, boolean allow) {
                decisions.put(subject, allow);
            }

            public void sendResponse() {
                decisions.forEach((subject, allow) -> System.out.println("subscribe " + subject + ": " + decision(allow)));
            }
        });

        listener.onPublish(new SylaDorPublishRequest() {
            // Starts false, so a response sent without setAllowed prints denied.
            private boolean allowed;

            public ClientCredentials getClientCredentials() {
                return credentials;
            }

            public String getSubject() {
                return subjects.get(0);
            }

            public void setAllowed(boolean allow) {
                allowed = allow;
            }

            public void sendResponse() {
                System.out.println("publish " + getSubject() + ": " + decision(allowed));
            }
        });
    }

    private static String decision(boolean allow) {
        return allow ? "allowed" : "denied";
    }

    /** Allows a publish or a subscription when the client sent a token, and denies it otherwise. */
    public SylaDorAuthorizationListener getSylaDorAuthorizationListener() {
        // Both callbacks decide from the token alone and set every decision before sendResponse.
        // With token "t" and subjects a and b, the run prints "subscribe a: allowed", "subscribe
        // b: allowed" and "publish a: allowed". With "" all three lines say denied.
        return new SylaDorAuthorizationListener() {
            public void onPublish(SylaDorPublishRequest request) {
                request.setAllowed(hasToken(request.getClientCredentials()));
                request.sendResponse();
            }

            public void onSubscribe(SylaDorSubscribeRequest request) {
                // Computed once because it does not depend on the subject, so every listed subject
                // gets the same answer.
                boolean allowed = hasToken(request.getClientCredentials());
                for (String subject : request.getSubjects()) {
                    request.setAllowed(subject, allowed);
                }
                request.sendResponse();
            }

            private boolean hasToken(ClientCredentials credentials) {
                // Null and empty both count as no token; main already maps an empty argument to
                // null, so the emptiness check only matters for credentials built elsewhere.
                return credentials.getToken() != null && !credentials.getToken().isEmpty();
            }
        };
    }

    public SylaDorAccessListener getSylaDorAccessListener() {
        // String concatenation prints a null token as the text null.
        return event -> System.out.println("access from " + event.getClientAddress() + " with token " + event.getToken());
    }

    public SylaDorCacheListener getSylaDorCacheListener() {
        return event -> System.out.println("cache update on " + event.getSubject() + ": " + event.getContent().length + " bytes");
    }

    public SylaDorMessageListener getSylaDorMessageListener() {
        // Prints one line per subject, in the map's iteration order.
        return statsMap -> statsMap.forEach((subject, stats) -> System.out.println("messages on " + subject + ": " + stats.messages()));
    }

    public SylaDorStatsListener getSylaDorStatsListener() {
        return event -> System.out.println("stats: " + event.getTotalConnectionCount() + " connections");
    }

    public SylaDorPresenceListener getSylaDorPresenceListener() {
        return new SylaDorPresenceListener() {
            public void onUserPresence(User user) {
                // The offline flag picks the word, and the subject list prints in its toString
                // form.
                System.out.println("session " + user.getSessionId() + (user.isOffline() ? " offline" : " online") + " on " + user.getSubjects());
            }

            public void onClusterMessage(Message message) {
                System.out.println("cluster message on " + message.getSubject() + ": " + message.getContent().length + " bytes");
            }
        };
    }
}
