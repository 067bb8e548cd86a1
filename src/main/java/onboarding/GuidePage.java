package onboarding;

/**
 * One page of the first-start guide.
 */
public class GuidePage {
    public String title;
    public String subtitle;
    public int imageRes;
    public boolean showStartButton;
}
