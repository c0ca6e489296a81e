/*
 * Holds optional DNS, NTP and mail settings in IPv4 and IPv6 forms, read once at construction from
 * their own configuration file or from data already loaded. Every key is optional: a missing
 * scalar is stored as null and a missing list as the shared empty array. Getters therefore never
 * throw, and callers test for null or a zero length. Nothing changes after construction, and the
 * array getters return the stored arrays themselves.
 */
package com.hp.sp.test.configuration;

final class DnsNtpConfiguration {
    private String dnsDomain;
    private String dnsDomainIPv6;
    private String[] dnsServers;
    private String[] dnsServersIPv6;
    private String[] ntpServers;
    private String[] ntpServersIPv6;
    private String mailServer;
    private String mailServerIPv6;
    private String mailDomain;
    private String mailDomainIPv6;

    /**
     * The filename resolves under the configuration directory, and any load or parse failure
     * surfaces as a RuntimeException from ConfigurationData.
     */
    DnsNtpConfiguration(String filename) {
        this(new ConfigurationData(filename));
    }

    DnsNtpConfiguration(ConfigurationData configData) {
        dnsDomain = configData.getOptionalValue("DnsDomain");
        dnsDomainIPv6 = configData.getOptionalValue("DnsDomainIPv6");
        dnsServers = configData.getOptionalArrayValues("DnsServers");
        dnsServersIPv6 = configData.getOptionalArrayValues("DnsServersIPv6");
        ntpServers = configData.getOptionalArrayValues("NtpServers");
        ntpServersIPv6 = configData.getOptionalArrayValues("NtpServersIPv6");
        mailServer = configData.getOptionalValue("MailServer");
        mailServerIPv6 = configData.getOptionalValue("MailServerIPv6");
        mailDomain = configData.getOptionalValue("MailDomain");
        mailDomainIPv6 = configData.getOptionalValue("MailDomainIPv6");
    }

    public String getDnsDomain() {
        return dnsDomain;
    }

    public String getDnsDomainIPv6() {
        return dnsDomainIPv6;
    }

    public String[] getDnsServers() {
        return dnsServers;
    }

    public String[] getDnsServersIPv6() {
        return dnsServersIPv6;
    }

    public String[] getNtpServers() {
        return ntpServers;
    }

    public String[] getNtpServersIPv6() {
        return ntpServersIPv6;
    }

    public String getMailServer() {
        return mailServer;
    }

    public String getMailServerIPv6() {
        return mailServerIPv6;
    }

    public String getMailDomain() {
        return mailDomain;
    }

    public String getMailDomainIPv6() {
        return mailDomainIPv6;
    }
}
