/*
 * Empty abstract base type with no fields, methods or behavior.
 */
package vn.com.quadeno.vcloudcam.ui.repoai;

public abstract class RepoAiBase {
}
