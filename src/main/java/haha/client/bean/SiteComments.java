package haha.client.bean;

/**
 * A reply whose fields nothing reads.
 */
public class SiteComments {
}
