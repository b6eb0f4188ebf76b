// Stand-in for Facebook Audience Network (com.facebook.ads), which no registry here serves:
// an ad unit, which loads no ad here.
package com.facebook.ads;

public interface Ad {
}
