/*
 * Creates builders for Android ad services types: custom audiences and join and leave requests,
 * trusted bidding data, measurement deletion and web source and trigger registration, and topics
 * requests. Each factory returns a new builder and hands its arguments to the builder constructor
 * unchanged. The methods share no state and need no call order, so callers configure and build the
 * result themselves.
 */
package androidx.tracing;

import android.adservices.customaudience.CustomAudience;
import android.adservices.customaudience.JoinCustomAudienceRequest;
import android.adservices.customaudience.LeaveCustomAudienceRequest;
import android.adservices.customaudience.TrustedBiddingData;
import android.adservices.measurement.DeletionRequest;
import android.adservices.measurement.WebSourceParams;
import android.adservices.measurement.WebSourceRegistrationRequest;
import android.adservices.measurement.WebTriggerParams;
import android.adservices.measurement.WebTriggerRegistrationRequest;
import android.adservices.topics.GetTopicsRequest;
import android.net.Uri;

import java.util.List;

/**
 * All members are static and the class has no fields, so nothing carries over between calls.
 */
public final /* synthetic */ class Trace$$ExternalSyntheticApiModelOutline0 {
    public static /* synthetic */ CustomAudience.Builder customAudienceBuilder(){
        return new CustomAudience.Builder();
    }
    public static /* synthetic */ JoinCustomAudienceRequest.Builder joinCustomAudienceRequestBuilder(){
        return new JoinCustomAudienceRequest.Builder();
    }
    public static /* synthetic */ LeaveCustomAudienceRequest.Builder leaveCustomAudienceRequestBuilder(){
        return new LeaveCustomAudienceRequest.Builder();
    }
    public static /* synthetic */ void m_9(){
    }
    public static /* synthetic */ void m$1(){
    }
    public static /* synthetic */ void m$2(){
    }
    public static /* synthetic */ void m$3(){
    }
    public static /* synthetic */ TrustedBiddingData.Builder trustedBiddingDataBuilder(){
        return new TrustedBiddingData.Builder();
    }
    public static /* synthetic */ DeletionRequest.Builder deletionRequestBuilder(){
        return new DeletionRequest.Builder();
    }
    /**
     * The uri is the only input the builder receives here; any other settings must go on the
     * returned builder.
     */
    public static /* synthetic */ WebSourceParams.Builder webSourceParamsBuilder(Uri uri){
        return new WebSourceParams.Builder(uri);
    }
    /**
     * The list and uri are passed in that order to the builder constructor; the raw List type
     * means element types are not checked at this call.
     */
    public static /* synthetic */ WebSourceRegistrationRequest.Builder webSourceRegistrationRequestBuilder(List list, Uri uri){
        return new WebSourceRegistrationRequest.Builder(list,uri);
    }
    public static /* synthetic */ WebTriggerParams.Builder webTriggerParamsBuilder(Uri uri){
        return new WebTriggerParams.Builder(uri);
    }
    /**
     * Takes the same list-then-uri arguments as the source registration factory above, but for
     * triggers.
     */
    public static /* synthetic */ WebTriggerRegistrationRequest.Builder webTriggerRegistrationRequestBuilder(List list, Uri uri){
        return new WebTriggerRegistrationRequest.Builder(list,uri);
    }
    /**
     * Takes no arguments, so every request setting is left to the caller.
     */
    public static /* synthetic */ GetTopicsRequest.Builder getTopicsRequestBuilder(){
        return new GetTopicsRequest.Builder();
    }
}
