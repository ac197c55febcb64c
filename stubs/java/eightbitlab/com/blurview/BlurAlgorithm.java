// Stand-in for eightbitlab.com.blurview.BlurAlgorithm (BlurView library), which the registry does not serve.
package eightbitlab.com.blurview;

/** Marker for a blur algorithm handed to BlurView. */
public interface BlurAlgorithm {
}
