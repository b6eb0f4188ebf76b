// Stand-in for Google Play Billing (com.android.billingclient.api), which no registry here serves:
// the details of a product, made from its id: the name is the id in words, a subscription is
// billed by the period its id names (week, month or year, else month), priced in US dollars.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Prices are fixed here rather than fetched from Google Play: a one-time product costs 9990000
 * micros ($9.99), and a subscription has one offer, whose token is the id plus ":" plus the
 * period, with one phase at $19.99 yearly, $0.99 weekly or $2.99 monthly. "year" is tested before
 * "week", so "premium_yearly" gives the name "Premium yearly", period P1Y and "$19.99", always
 * formatted for US English.
 */
public class ProductDetails {
    private final String productId;
    private final String name;
    private final OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails;
    private final List<SubscriptionOfferDetails> subscriptionOfferDetails;

    ProductDetails(String productId, String productType) {
        this.productId = productId;
        String words = productId.replaceAll("[._-]+", " ").trim();
        name = words.isEmpty() ? productId : Character.toUpperCase(words.charAt(0)) + words.substring(1);
        if (BillingClient.ProductType.SUBS.equals(productType)) {
            String period = productId.contains("year") ? "P1Y" : productId.contains("week") ? "P1W" : "P1M";
            long micros = period.equals("P1Y") ? 19990000 : period.equals("P1W") ? 990000 : 2990000;
            oneTimePurchaseOfferDetails = null;
            subscriptionOfferDetails = Collections.singletonList(
                    new SubscriptionOfferDetails(productId + ":" + period, new PricingPhase(micros, period)));
        } else {
            oneTimePurchaseOfferDetails = new OneTimePurchaseOfferDetails(9990000);
            subscriptionOfferDetails = null;
        }
    }

    public String getProductId() {
        return productId;
    }

    public String getName() {
        return name;
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return oneTimePurchaseOfferDetails;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return subscriptionOfferDetails;
    }

    private static String formatPrice(long micros) {
        return String.format(Locale.US, "$%.2f", micros / 1000000.0);
    }

    public static class OneTimePurchaseOfferDetails {
        private final long priceAmountMicros;

        OneTimePurchaseOfferDetails(long priceAmountMicros) {
            this.priceAmountMicros = priceAmountMicros;
        }

        public String getFormattedPrice() {
            return formatPrice(priceAmountMicros);
        }
    }

    public static class SubscriptionOfferDetails {
        private final String offerToken;
        private final PricingPhases pricingPhases;

        SubscriptionOfferDetails(String offerToken, PricingPhase phase) {
            this.offerToken = offerToken;
            this.pricingPhases = new PricingPhases(Collections.singletonList(phase));
        }

        public String getOfferToken() {
            return offerToken;
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }
    }

    public static class PricingPhases {
        private final List<PricingPhase> pricingPhaseList;

        PricingPhases(List<PricingPhase> pricingPhaseList) {
            this.pricingPhaseList = pricingPhaseList;
        }

        public List<PricingPhase> getPricingPhaseList() {
            return pricingPhaseList;
        }
    }

    public static class PricingPhase {
        private final long priceAmountMicros;
        private final String billingPeriod;

        PricingPhase(long priceAmountMicros, String billingPeriod) {
            this.priceAmountMicros = priceAmountMicros;
            this.billingPeriod = billingPeriod;
        }

        public String getFormattedPrice() {
            return formatPrice(priceAmountMicros);
        }

        public String getBillingPeriod() {
            return billingPeriod;
        }
    }
}
