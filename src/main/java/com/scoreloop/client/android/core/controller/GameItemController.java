/*
 * Runs three server calls about one game item: loading its details, fetching a download URL, and
 * recording that the user owns it. Each call is a nested request class whose body is a JSON object
 * carrying the user's identifier. Every public request method requires setGameItem to have been
 * called first, or it throws IllegalStateException. The response handler merges a 200 or 201
 * result's item object into the held item. After an ownership submission it starts a fresh load
 * instead and reports the exchange as not yet completed.
 */
package com.scoreloop.client.android.core.controller;

import com.scoreloop.client.android.core.PublishedFor__3_0_0;
import com.scoreloop.client.android.core.model.Device;
import com.scoreloop.client.android.core.model.Entity;
import com.scoreloop.client.android.core.model.Game;
import com.scoreloop.client.android.core.model.GameItem;
import com.scoreloop.client.android.core.model.PaymentProvider;
import com.scoreloop.client.android.core.model.Session;
import com.scoreloop.client.android.core.model.User;
import com.scoreloop.client.android.core.server.Request;
import com.scoreloop.client.android.core.server.RequestCompletionCallback;
import com.scoreloop.client.android.core.server.RequestMethod;
import com.scoreloop.client.android.core.server.Response;
import com.scoreloop.client.android.core.util.JSONUtils;

import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class GameItemController extends RequestController {
    static class DownloadUrlRequest extends Request {
        private final User user;

        protected DownloadUrlRequest(RequestCompletionCallback callback, Game game, User user, GameItem gameItem) {
            super(callback);
            this.user = user;
            a(RequestMethod.POST);
            // Path built from both identifiers; for example game "g1" and item "i7" give
            // "/service/games/g1/items/i7/download_url".
            a(String.format("/service/games/%s/items/%s/download_url", game.getIdentifier(), gameItem.getIdentifier()));
            a(DownloadUrlRequest.class);
        }

        @Override
        public final JSONObject b() {
            final JSONObject data = new JSONObject();
            try {
                data.put("user_id", this.user.getIdentifier());
            } catch (JSONException e) {
                // The checked JSONException is rethrown unchecked so the body method keeps a plain
                // signature.
                throw new IllegalStateException("Invalid user-id", e);
            }
            return data;
        }
    }

    static class GameItemRequest extends Request {

        private final String currency;

        private final Device device;

        private final User user;

        public GameItemRequest(final RequestCompletionCallback callback, final Game game, final User user, final Device device, final GameItem gameItem, final String currency) {
            super(callback);
            this.user = user;
            this.device = device;
            this.currency = currency;
            a(RequestMethod.GET);
            a(String.format("/service/games/%s/items/%s", game.getIdentifier(), gameItem.getIdentifier()));
            a(600000L);
            a(GameItemRequest.class);
        }

        @Override
        public final JSONObject b() {
            final JSONObject data = new JSONObject();
            try {
                data.put("user_id", this.user.getIdentifier());
                data.put("currency", this.currency);
                data.put("device_id", this.device.getIdentifier());
                // The supported payment kinds field is added only when the set is non-null and
                // non-empty; otherwise the body has just user, currency and device.
                final Set<String> supportedKinds = PaymentProvider.a();
                if ((supportedKinds != null) && (supportedKinds.size() > 0)) {
                    data.put("supported_payment_method_kinds", JSONUtils.a(supportedKinds));
                }
            } catch (final Exception e) {
                throw new IllegalStateException("Invalid request data", e);
            }
            return data;
        }
    }

    static class SubmitOwnershipRequest extends Request {

        private final User user;

        protected SubmitOwnershipRequest(final RequestCompletionCallback callback, final Game game, final User user, final GameItem gameItem) {
            super(callback);
            this.user = user;
            a(RequestMethod.POST);
            a(String.format("/service/games/%s/items/%s/ownerships", game.getIdentifier(), gameItem.getIdentifier()));
            a(SubmitOwnershipRequest.class);
        }

        @Override
        public final JSONObject b() {
            final JSONObject data = new JSONObject();
            try {
                data.put("user_id", this.user.getIdentifier());
            } catch (final Exception e) {
                throw new IllegalStateException("Invalid user-id", e);
            }
            return data;
        }
    }

    /**
     * Null until setGameItem runs; the three request methods check it before building a request.
     */
    private GameItem gameItem;

    @PublishedFor__3_0_0
    public GameItemController(final RequestControllerObserver observer) {
        this(null, observer);
    }

    @PublishedFor__3_0_0
    public GameItemController(final Session session, final RequestControllerObserver observer) {
        super(session, observer);
    }

    @PublishedFor__3_0_0
    public String getCurrency() {
        return this.currency;
    }

    @PublishedFor__3_0_0
    public GameItem getGameItem() {
        return this.gameItem;
    }

    @PublishedFor__3_0_0
    public void loadGameItem() {
        if (this.gameItem == null) {
            throw new IllegalStateException("gameItem is null. did you call setGameItem() ?");
        }
        a_();
        b(new GameItemRequest(e(), getGame(), g(), f().d(), this.gameItem, this.currency));
    }

    @PublishedFor__3_0_0
    public void loadGameItemDownloadUrl() {
        if (this.gameItem == null) {
            throw new IllegalStateException("gameItem is null. did you call setGameItem() ?");
        }
        a_();
        b(new DownloadUrlRequest(e(), getGame(), g(), this.gameItem));
    }

    @Override
    final boolean a(final Request request, final Response response) throws Exception {
        // Only 200 or 201 with a non-null body count as success; any other code, or an empty body,
        // falls through to the thrown exception.
        final int code = response.f();
        if (((code == 200) || (code == 201)) && (response.a() != null)) {
            boolean completed = true;
            final JSONObject result = (JSONObject) response.a();
            // After submitting ownership, reload the item
            if (request.l() == SubmitOwnershipRequest.class) {
                loadGameItem();
                // False because the load just started is still pending, so this exchange is not
                // finished.
                completed = false;
            } else {
                // Download URL and load responses both update the same held item from the result's
                // nested object.
                this.gameItem.a(result.getJSONObject(GameItem.ENTITY_NAME));
            }
            return completed;
        }
        throw new Exception("Request failed");
    }

    @PublishedFor__3_0_0
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    @PublishedFor__3_0_0
    public void setGameItem(Entity gameItem) {
        this.gameItem = GameItem.a(gameItem);
    }

    @PublishedFor__3_0_0
    public void submitOwnership() {
        if (this.gameItem == null) {
            throw new IllegalStateException("gameItem is null. did you call setGameItem() ?");
        }
        a_();
        b(new SubmitOwnershipRequest(e(), getGame(), g(), this.gameItem));
    }

    /**
     * Null unless setCurrency is called; loadGameItem sends it as the "currency" field.
     */
    private String currency;
}
