/*
 * Tests an extension whose listeners turn what they receive into values appended to one list, or
 * into calls on the request they are given. Each test builds Mockito mocks of the server's event
 * or request types and stubs the getters the listener reads. It then calls one listener method and
 * compares the recorded list or verifies the calls on the mocks. The authorization tests also
 * check order: every decision comes before sendResponse.
 */
package com.sylador.extensions;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.mockito.Mockito.inOrder;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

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
import com.sylador.extensions.stats.SylaDorSubjectStats;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import org.junit.jupiter.api.Test;
import org.mockito.InOrder;

/** An extension whose listeners record what the server hands them; each test calls one as the server would. */
class SylaDorExtensionsTest implements SylaDorExtensionsEntryPoint {

    /**
     * JUnit Jupiter creates a new instance per test method by default, so each test starts with an
     * empty list and sees only its own call.
     */
    private final List<Object> received = new ArrayList<>();

    public SylaDorAccessListener getSylaDorAccessListener() {
        // Joins token and address with @, so tok and client-host give tok@client-host.
        return event -> received.add(event.getToken() + "@" + event.getClientAddress());
    }

    public SylaDorCacheListener getSylaDorCacheListener() {
        // Stores the array itself, so the test compares contents with assertArrayEquals.
        return event -> received.add(event.getContent());
    }

    public SylaDorMessageListener getSylaDorMessageListener() {
        return statsMap -> {
            // Turns the stats objects into plain counts so the recorded value can equal an
            // ordinary map; TreeMap orders the subjects by name.
            Map<String, Integer> counts = new TreeMap<>();
            statsMap.forEach((subject, stats) -> counts.put(subject, stats.messages()));
            received.add(counts);
        };
    }

    public SylaDorStatsListener getSylaDorStatsListener() {
        // Count and additional info in their string forms, so 42 and {node=a} give "42 {node=a}".
        return event -> received.add(event.getTotalConnectionCount() + " " + event.getAdditionalInfo());
    }

    /** Allows a client that sent a token, on subjects under "news.". */
    public SylaDorAuthorizationListener getSylaDorAuthorizationListener() {
        // Decides per subject as well as per token, so one subscribe request can get different
        // answers.
        return new SylaDorAuthorizationListener() {
            public void onPublish(SylaDorPublishRequest request) {
                // Arguments are evaluated left to right: getClientCredentials, then getSubject,
                // then getToken inside allowed.
                request.setAllowed(allowed(request.getClientCredentials(), request.getSubject()));
                request.sendResponse();
            }

            public void onSubscribe(SylaDorSubscribeRequest request) {
                for (String subject : request.getSubjects()) {
                    request.setAllowed(subject, allowed(request.getClientCredentials(), subject));
                }
                request.sendResponse();
            }

            private boolean allowed(ClientCredentials credentials, String subject) {
                // Only a null token is refused, so an empty token passes. The subject must start
                // with "news.", so news.today is allowed and admin.keys is denied even with a
                // token.
                return credentials.getToken() != null && subject.startsWith("news.");
            }
        };
    }

    public SylaDorPresenceListener getSylaDorPresenceListener() {
        return new SylaDorPresenceListener() {
            public void onUserPresence(User user) {
                received.add(user.getSessionId() + " " + user.getSubjects() + " offline=" + user.isOffline());
            }

            public void onClusterMessage(Message message) {
                // Decodes with the platform default charset, the same one getBytes uses in the
                // test, so "hello" round-trips.
                received.add(message.getSubject() + ":" + new String(message.getContent()));
            }
        };
    }

    /**
     * A mock whose getToken returns the given token; its other methods keep Mockito's default
     * answers.
     */
    private static ClientCredentials credentials(String token) {
        ClientCredentials credentials = mock(ClientCredentials.class);
        when(credentials.getToken()).thenReturn(token);
        return credentials;
    }

    @Test
    void statsAudit() {
        SylaDorStatsListener.StatsEvent event = mock(SylaDorStatsListener.StatsEvent.class);
        when(event.getTotalConnectionCount()).thenReturn(42L);
        when(event.getAdditionalInfo()).thenReturn(Map.of("node", "a"));
        getSylaDorStatsListener().onStats(event);
        assertEquals(List.of("42 {node=a}"), received);
    }

    @Test
    void accessAudit() {
        SylaDorAccessListener.AccessEvent event = mock(SylaDorAccessListener.AccessEvent.class);
        when(event.getToken()).thenReturn("tok");
        when(event.getClientAddress()).thenReturn("client-host");
        getSylaDorAccessListener().onAccess(event);
        assertEquals(List.of("tok@client-host"), received);
    }

    @Test
    void cacheUpdate() {
        SylaDorCacheListener.CacheEvent event = mock(SylaDorCacheListener.CacheEvent.class);
        when(event.getContent()).thenReturn(new byte[] {1, 2});
        getSylaDorCacheListener().onCacheUpdate(event);
        // received holds Objects, so the first entry is cast back to byte[] before the content
        // comparison.
        assertArrayEquals(new byte[] {1, 2}, (byte[]) received.get(0));
    }

    @Test
    void messageCountsPerSubject() {
        SylaDorSubjectStats news = mock(SylaDorSubjectStats.class);
        SylaDorSubjectStats sport = mock(SylaDorSubjectStats.class);
        when(news.messages()).thenReturn(7);
        when(sport.messages()).thenReturn(0);
        // A zero count is still recorded; no subject is dropped.
        getSylaDorMessageListener().inOutMessagesFromLast5Seconds(Map.of("news", news, "sport", sport));
        assertEquals(List.of(Map.of("news", 7, "sport", 0)), received);
    }

    @Test
    void publishAuthorization() {
        SylaDorPublishRequest request = mock(SylaDorPublishRequest.class);
        ClientCredentials credentials = credentials("tok");
        when(request.getClientCredentials()).thenReturn(credentials);
        when(request.getSubject()).thenReturn("news.today");
        getSylaDorAuthorizationListener().onPublish(request);
        // One InOrder spans both mocks, so the token must be read before setAllowed(true) and the
        // response must come last; verifyNoMoreInteractions then checks that no unverified call
        // follows.
        InOrder order = inOrder(request, credentials);
        order.verify(credentials).getToken();
        order.verify(request).setAllowed(true);
        order.verify(request).sendResponse();
        order.verifyNoMoreInteractions();
    }

    @Test
    void subscribeAuthorizationAllowsAndDeniesPerSubject() {
        SylaDorSubscribeRequest request = mock(SylaDorSubscribeRequest.class);
        ClientCredentials credentials = credentials("tok");
        when(request.getClientCredentials()).thenReturn(credentials);
        when(request.getSubjects()).thenReturn(List.of("news.today", "admin.keys"));
        getSylaDorAuthorizationListener().onSubscribe(request);
        // Requires the two decisions in list order and before the response; the plain verify below
        // also requires exactly one sendResponse.
        InOrder order = inOrder(request);
        order.verify(request).setAllowed("news.today", true);
        order.verify(request).setAllowed("admin.keys", false);
        order.verify(request).sendResponse();
        verify(request).sendResponse();
    }

    @Test
    void userPresence() {
        SylaDorPresenceListener.User user = mock(SylaDorPresenceListener.User.class);
        when(user.getSessionId()).thenReturn(9L);
        when(user.getSubjects()).thenReturn(List.of("news.today"));
        when(user.isOffline()).thenReturn(true);
        getSylaDorPresenceListener().onUserPresence(user);
        assertEquals(List.of("9 [news.today] offline=true"), received);
    }

    @Test
    void clusterMessage() {
        SylaDorPresenceListener.Message message = mock(SylaDorPresenceListener.Message.class);
        when(message.getSubject()).thenReturn("cluster");
        when(message.getContent()).thenReturn("hello".getBytes());
        getSylaDorPresenceListener().onClusterMessage(message);
        assertEquals(List.of("cluster:hello"), received);
    }
}
