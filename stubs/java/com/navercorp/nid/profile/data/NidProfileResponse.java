// Stand-in for the Naver login SDK (com.navercorp.nid), which the registry does not serve.
package com.navercorp.nid.profile.data;

public class NidProfileResponse {
    private final NidProfile profile;

    public NidProfileResponse(NidProfile profile) {
        this.profile = profile;
    }

    public NidProfile getProfile() {
        return profile;
    }
}
