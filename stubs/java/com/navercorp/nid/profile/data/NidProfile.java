// Stand-in for the Naver login SDK (com.navercorp.nid), which the registry does not serve.
package com.navercorp.nid.profile.data;

/** Profile fields the app reads; those not given stay null. */
public class NidProfile {
    private final String id;
    private final String nickname;
    private final String email;

    public NidProfile(String id, String nickname, String email) {
        this.id = id;
        this.nickname = nickname;
        this.email = email;
    }

    public String getId() { return id; }
    public String getNickname() { return nickname; }
    public String getEmail() { return email; }
    public String getGender() { return null; }
    public String getBirthday() { return null; }
    public String getAge() { return null; }
    public String getBirthYear() { return null; }
    public String getMobile() { return null; }
    public String getCi() { return null; }
    public String getName() { return null; }
}
