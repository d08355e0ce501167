package haha.client.bean;

/** A venue of POST /api/venues/{id}/detail; no member is read. */
public class SiteDetail {
}
