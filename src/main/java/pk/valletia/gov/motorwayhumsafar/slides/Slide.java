/*
 * Plain holder for one intro page's picture resource, title and description.
 */
package pk.valletia.gov.motorwayhumsafar.slides;

/**
 * One intro page: its picture, title and description.
 */
public class Slide {
    public int imageRes;
    public String title;
    public String description;
}
