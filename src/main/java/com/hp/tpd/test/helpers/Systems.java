/*
 * Keeps a fixed table of test storage systems, each constant holding a hostname, login user,
 * password and, for most, a WWN. Tests either use a constant directly or look one up by WWN with
 * getSystem, which scans the constants in declaration order. The setters change a constant in
 * place. Each constant exists once per JVM, so a change is seen by every later caller until the
 * JVM ends. Constants built with the three-argument constructor have no WWN and cannot be found by
 * lookup unless setWWN gives them one.
 */
package com.hp.tpd.test.helpers;

public enum Systems {
    LEE("array01.example", "3paradm", "<password>", "2F8350E5F5915132"),
    LEE_ADMIN("array01.example", "Administrator", "<admin-password>", "2F8350E5F5915132"),
    S954("array02.example", "3paradm", "<password>", "2FA389583116A85C"),
    S981("array03.example", "3paradm", "<password>", "2F00C3BB59506678"),
    THOMAS("array04.example", "3paradm", "<password>", "2F805B376D9E76A7"),
    SIMULATOR("localhost", "3paradm", "<password>", "2F96389B1ACE1A2D"),
    P7400_7010("203.0.113.1", "3paradm", "<password>", "2FCB596AB211CD1A"),
    P7200_7010("203.0.113.2", "3paradm", "<password>", "2FB1F613832D2981"),
    s313("array05.example", "3paradm", "<password>", "2F18A512F4CE2A84"), 
    F400_7009("203.0.113.3", "3paradm", "<password>", "2F46508504D9CA0C"), 
    ETW("203.0.113.4", "3paradm", "<password>", "2F499CD216F2C838"),
    PURRPURRPURR("203.0.113.5", "3paradm", "<password>", "2F572714653D4708"), 
    /**
     * LOCAL_SIMULATOR shares SIMULATOR's WWN, so getSystem with that WWN returns SIMULATOR, which
     * is declared first.
     */
    LOCAL_SIMULATOR("192.168.148.128", "3paradm", "<password>", "2F96389B1ACE1A2D"),
    SLDPN("203.0.113.6","sruser","<sruser-password>","2FEEA9E481399567"),
    CATST400("203.0.113.7","sruser1","<sruser1-password>","2FF70002AC000F50"),
    DMTT("203.0.113.8", "3paradm", "<password>", "2FEAF882FA05499B"),

    S950("array06.example", "3paradm", "<password>", "2F337460EB8F9C71"),
    S953("array07.example", "3paradm", "<password>", "2F3A850F47E4A397"),
    /**
     * S950_2 and S953_2 repeat the WWNs of S950 and S953, so WWN lookups return the earlier S950
     * and S953 and never these two.
     */
    S950_2("10.1.2.4", "3paradm", "<password>", "2F337460EB8F9C71"),
    S953_2("10.1.2.5", "3paradm", "<password>", "2F3A850F47E4A397"),
    S541("array08.example", "3paradm", "<password>", "2F01EDF4B89B6517"),
    S020("array09.example", "3paradm", "<password>", "2F915D5448ECCA63"),
    S960("array10.example", "3paradm", "<password>", "2FF70002AC00009A"),
    /**
     * S154 shares S960's WWN, so a lookup by it returns S960.
     */
    S154("array11.example", "3paradm", "<password>", "2FF70002AC00009A"),
    S634("array12.example", "3paradm", "<password>", "2F60448E31D36E77"),
    S640("array13.example", "3paradm", "<password>", "2FAC01447C922ADC"),

    /**
     * These share S953's WWN, so getSystem("2F3A850F47E4A397") returns S953, which is declared
     * earlier, never any of these.
     */
    S99214("array14.example", "3paradm", "<password>", "2F3A850F47E4A397"),
    S99215("array15.example", "3paradm", "<password>", "2F3A850F47E4A397"),
    S1956("array16.example", "3paradm", "<password>", "2F3A850F47E4A397"),
    S1957("array17.example", "3paradm", "<password>", "2F3A850F47E4A397"),
    S99198("array18.example", "3paradm", "<password>", "2F3A850F47E4A397"),
    S865("array19.example", "3paradm", "<password>", "2F3A850F47E4A397"),
    S574("array20.example", "3paradm", "<password>", "2F3A850F47E4A397"),
    S575("array21.example", "3paradm", "<password>", "2F3A850F47E4A397"),
    S570("array22.example", "3paradm", "<password>", "2FF718F76A5B470B"),
    S571("array23.example", "3paradm", "<password>", "2F427202D5D2EA52"),
    S584("array24.example", "3paradm", "<password>", "2F9F32290510B046"),
    S606("array25.example", "3paradm", "<password>", "2F0D2D4DADF4F0D5"),
    S406("array26.example", "3paradm", "<password>", "2FB5AEAE985E8022"),
    S407("array27.example", "3paradm", "<password>", "2FE69AB1DF5A2DB8"),
    S99114("array28.example", "3paradm", "<password>", "2F2D462C84237E47"),
    S99115("array29.example", "3paradm", "<password>", "2FFF8BD7701998EE"),
    /**
     * S1172 shares S99114's WWN, so getSystem returns S99114 for it.
     */
    S1172("array30.example", "3paradm", "<password>", "2F2D462C84237E47"),
    S99281("array31.example", "3paradm", "<password>", "2F2F97688E1F4300"),
    S99282("array32.example", "3paradm", "<password>", "2FCB455F7B3DEA61"),
    S99204("array33.example", "3paradm", "<password>", "2F7CA6A266617D55"),
    S99220("array34.example", "3paradm", "<password>", "2F088B7F0DC04537"),
    S99274("203.0.113.9", "3paradm", "<password>", "2F671F3224B26669"),
    /**
     * Built with the three-argument constructor, so its WWN stays null and getSystem skips it
     * until setWWN is called.
     */
    jimOrion1("array35.example", "3paradm", "<password>"),
    SRV400("array36.example", "sr_regression", "<srregression-password>", "2FE7FACAF6F63492"),
    P74002N("array37.example", "sr_regression", "<srregression-password>", "2FA96B481817589B"),
    /**
     * Shares SLDPN's WWN, so a lookup by it returns SLDPN instead.
     */
    P74004NSLDPN("array38.example", "sr_regression", "<srregression-password>", "2FEEA9E481399567"),
    P74002NRMS("array39.example", "sr_regression", "<srregression-password>", "2FF70002AC00444A"),
    P74002NRME("array40.example", "sr_regression", "<srregression-password>", "2FA64C66F2AECCBB"),
    P72002NRMD("array41.example", "sruser", "<sruser-password>", "2F39A26D24370304"), 

    S2128("array42.example", "3paradm", "<password>", "2FD91A3CFB1DDE25"), 
    S2127("array43.example", "3paradm", "<password>", "2FA245CCD917754A"),
    
    S428("array44.example", "3paradm", "<password>", "2FF70002AC0001AC"),
    S793("array45.example", "3paradm", "<password>", "2F518BA4A8DA47D9"),
    
    S318("array46.example", "3paradm", "<password>", "2FABA507886791DA"),
    S794("array47.example", "3paradm", "<password>", "2F402B8773CDD4BD"),
    
    S792("array48.example", "3paradm", "<password>", "2F61A146D4460CD5"),
    S774("192.168.74.174", "3paradm", "<password>", "1699774"),
    S775("array49.example", "3paradm", "<password>", "2FECC4E272227FF7"),
    S957("array50.example", "3paradm", "<password>", "2FA68107AEA0EE40"),

    S710("array51.example", "3paradm", "<password>", "2F10C99EBC5BA7AF"), 

    S225("array52.example", "3paradm", "<password>", "2FBF4C106FB6ED84"), 

    S388("array53.example", "3paradm", "<password>", "2FE35FEE0816312E"), 

    S791("array54.example", "3paradm", "<password>", "2F28721E6EF5DAD5"), 
    S915("array55.example", "3paradm", "<password>", "2F36BAA3F732AD89"), 
    S958("array56.example", "3paradm", "<password>", "dunno"), 

    S99292("array57.example", "3paradm", "<password>", "2FF65B081507BAF5"), 

    S99177("array58.example", "3paradm", "<password>", "2F9E6ED8A4D3331C"), 
    S044("array59.example","3paradm", "<password>", "2FF70002AC00002C"), 
    S277("array60.example","3paradm", "<password>", "2F7FB6622BACBA27"),
    S610("array61.example", "3paradm", "<password>", "2F7346B780943426"),
    SOFTKITTY("array62.example", "3paradm", "<password>", "2FAA1AC149B3918B"), 

    /**
     * EARTHTHATWAS and ARRAY1 to ARRAY3 all share ETW's WWN, so a lookup by it returns ETW.
     */
    EARTHTHATWAS("203.0.113.4", "3paradm", "<password>", "2F499CD216F2C838"),
    ARRAY1("127.0.0.1", "3paradm", "<password>", "2F499CD216F2C838"),
    ARRAY2("127.0.0.2", "3paradm", "<password>", "2F499CD216F2C838"),
    ARRAY3("127.0.0.3", "3paradm", "<password>", "2F499CD216F2C838"),

    /**
     * The four E2ESystem constants hold identical values, so a WWN lookup can only ever return
     * E2ESystem.
     */
    E2ESystem("aaa", "bbb", "ccc", "ddd"),
    E2ESystem2("aaa", "bbb", "ccc", "ddd"),
    E2ESystem3("aaa", "bbb", "ccc", "ddd"),
    E2ESystem4("aaa", "bbb", "ccc", "ddd"),
    /**
     * Like jimOrion1, it has no WWN, so getSystem never finds it.
     */
    S947("array63.example", "3paradm", "<password>"),
    
    S674("array64.example", "3paradm", "<password>", "2F0F72DB0C56184B"),
    
    S99166("array65.example", "3paradm", "<password>", "2FC00E2ABA68A6CD"),
    
    S045("array66.example", "3paradm", "<password>", "2FF70002AC00002D"),
    
    S1608("array67.example", "3paradm", "<password>", "2F7CF7FF78AAEC2A"),
    S1609("array68.example", "3paradm", "<password>", "2FE718CD2B67DBF0"),
    S1900("array69.example", "3paradm", "<password>", "2F15CDD66911540B"),
    
    S744("192.168.74.174", "3paradm", "<password>", "dunno2"),  
    ;

    /**
     * These fields are not final, so the setters below can replace them at run time, and a new
     * value lasts for the life of the JVM.
     */
    private String username;
    private String password;
    private String hostname;
    private String wwn;

    /**
     * Leaves wwn null, which is why getSystem checks for null before comparing.
     */
    private Systems(String hostname, String username, String password) {
        this.username = username;
        this.password = password;
        this.hostname = hostname;
    }

    private Systems(String hostname, String username, String password, String wwn) {
        this.username = username;
        this.password = password;
        this.hostname = hostname;
        this.wwn = wwn;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getHostname() {
        return hostname;
    }

    public String getWwn() {
        return wwn;
    }

    // Function to grab a test platform by WWN
    public static Systems getSystem(String wwn) {
        // A linear scan over every constant in which the first match wins. For a shared WWN the
        // earliest-declared constant is returned.
        for (Systems systems : Systems.values()) {
            // Matching ignores case, so upper- and lower-case hex both match. A null argument
            // never matches, because equalsIgnoreCase(null) is false.
            if (systems.getWwn() != null && systems.getWwn().equalsIgnoreCase(wwn))
                return systems;
        }

        // No match gives null rather than an exception, so callers must check the result.
        return null;
    }

    /**
     * Changes the shared constant itself, so every later user of this constant sees the new
     * username.
     */
    public void setUsername(String userName) {
        this.username = userName;
    }

    public void setPassword(String passWord) {
        this.password = passWord;
    }

    public void setHostname(String hostName) {
        this.hostname = hostName;
    }

    /**
     * This also changes what getSystem can find. A unique value makes a null-WWN constant
     * findable, and setting null removes the constant from lookups.
     */
    public void setWWN(String WWN) {
        this.wwn = WWN;
    }
}
