/*
 * Keeps the checked state and price totals of purchasable groups and their child courses in step,
 * then turns the selection into an order request. Every method changes the BuyClassifyBean objects
 * of the list it is given. The returned list is a new ArrayList holding those same objects in the
 * same order. checkHead and checkChild leave at most the touched group selected and clear every
 * other group. buildPostJson relies on this when it collects checked items. resetAll clears
 * everything, and checkByCategory changes child checks only.
 */
package unnamed;

import com.solterix.seafarer.trainning.bean.BuyClassifyBean;
import com.solterix.seafarer.trainning.bean.BuyPostBean;

import java.util.ArrayList;
import java.util.List;

public class BuyClassifyUtil {

    //全选或全不选
    public static List<BuyClassifyBean> checkHead(boolean isChecked, int groupPosition, List<BuyClassifyBean> serveList) {
        List<BuyClassifyBean> newServeList = new ArrayList<>();
        for (int i = 0; i < serveList.size(); i++) {
            BuyClassifyBean tmpEntity = serveList.get(i);
            List<BuyClassifyBean.CourseInfo> childCourseInfoList = serveList.get(i).getCourseInfos();

            for (int j = 0; j < childCourseInfoList.size(); j++) {
                //如果点中的是哪一组
                if (groupPosition == i) {
                    tmpEntity.setHeadCheck(isChecked);
                    if (isChecked) {
                        tmpEntity.setAllMonthMoney(tmpEntity.getMonthSprice());
                        tmpEntity.setAllQuartMoney(tmpEntity.getQuartSprice());
                    } else {
                        tmpEntity.setAllMonthMoney(0.00);
                        tmpEntity.setAllQuartMoney(0.00);
                    }
                    childCourseInfoList.get(j).setChildCheck(isChecked);
                } else {
                    tmpEntity.setAllMonthMoney(0.00);
                    tmpEntity.setAllQuartMoney(0.00);
                    tmpEntity.setHeadCheck(false);
                    childCourseInfoList.get(j).setChildCheck(false);
                }
            }
            newServeList.add(tmpEntity);
        }
        return newServeList;
    }

    //每个子程分别点击
    public static List<BuyClassifyBean> checkChild(boolean isChecked, int groupPosition, int childPosition, List<BuyClassifyBean> serveList) {
        List<BuyClassifyBean> newServeList = new ArrayList<>();
        for (int i = 0; i < serveList.size(); i++) {
            BuyClassifyBean tmpEntity = serveList.get(i);
            List<BuyClassifyBean.CourseInfo> childCourseInfoList = serveList.get(i).getCourseInfos();
            if (groupPosition == i) {
                // Running sums of the month and quarter prices of the checked children.
                double moneyAll1 = 0.00;
                double moneyAll3 = 0.00;
                boolean isParentFlag = true;
                for (int j = 0; j < childCourseInfoList.size(); j++) {
                    BuyClassifyBean.CourseInfo courseInfo = childCourseInfoList.get(j);
                    if (childPosition == j) {
                        courseInfo.setChildCheck(isChecked);
                    }
                    // This test runs after the toggle above, so the clicked child counts with its
                    // new state.
                    if (courseInfo.isChildCheck()) {
                        moneyAll1 += courseInfo.getChildMonthSprice();
                        moneyAll3 += courseInfo.getChildQuartSprice();
                    } else {
                        isParentFlag = false;
                    }
                }
                tmpEntity.setHeadCheck(isParentFlag);

                // When the whole group is checked and isvalid is 1, the group's own price replaces
                // the sum of its children. Example: children priced 10 and 20, with a group month
                // price of 25, give 25 when both are checked but 10 when only the first is. A
                // group with no children ends with headCheck true and totals equal to the group
                // prices if isvalid is 1, otherwise 0.00.
                if (isParentFlag && tmpEntity.getIsvalid() == 1) {
                    tmpEntity.setAllMonthMoney(tmpEntity.getMonthSprice());
                    tmpEntity.setAllQuartMoney(tmpEntity.getQuartSprice());
                } else {
                    tmpEntity.setAllMonthMoney(moneyAll1);
                    tmpEntity.setAllQuartMoney(moneyAll3);
                }
            } else {
                tmpEntity.setAllMonthMoney(0.00);
                tmpEntity.setAllQuartMoney(0.00);
                tmpEntity.setHeadCheck(false);
                for (int j = 0; j < childCourseInfoList.size(); j++) {
                    childCourseInfoList.get(j).setChildCheck(false);
                }
            }
            newServeList.add(tmpEntity);
        }
        return newServeList;
    }

    //设置父程数量
    public static List<BuyClassifyBean> setCountHead(int groupPosition, int countHead, List<BuyClassifyBean> serveList) {
        List<BuyClassifyBean> newServeList = new ArrayList<>();
        for (int i = 0; i < serveList.size(); i++) {
            BuyClassifyBean tmpEntity = serveList.get(i);

            //如果点中的是哪一组
            if (groupPosition == i) {
                tmpEntity.setCountHead(countHead);
            }
            newServeList.add(tmpEntity);
        }
        return newServeList;
    }

    //全部重置
    public static void resetAll(List<BuyClassifyBean> serveList) {
        for (int i = 0; i < serveList.size(); i++) {
            serveList.get(i).setAllMonthMoney(0.00);
            serveList.get(i).setAllQuartMoney(0.00);
            serveList.get(i).setHeadCheck(false);
            for (int j = 0; j < serveList.get(i).getCourseInfos().size(); j++) {
                serveList.get(i).getCourseInfos().get(j).setChildCheck(false);
            }
        }
    }

    //构建请求参数
    public static String buildPostJson(int priceType, int buyCounts, List<BuyClassifyBean> serveList) {
        BuyPostBean buyPostBeen = new BuyPostBean();
        List<BuyPostBean.OrderItemsBean> orderItems = new ArrayList<>();
        for (int i = 0; i < serveList.size(); i++) {
            BuyClassifyBean tmpEntity = serveList.get(i);
            // A fully checked group adds a single item for the whole group, and the break ends the
            // outer loop. Its children are not added and later groups are not visited. Items
            // already added for checked children of earlier groups stay in the list.
            if (tmpEntity.isHeadCheck()) {
                BuyPostBean.OrderItemsBean orderItemsBean = new BuyPostBean.OrderItemsBean();
                switch (priceType) {
                    case 0:
                        orderItemsBean.setSetmid("" + tmpEntity.getMonthId());
                        break;
                    case 1:
                        orderItemsBean.setSetmid("" + tmpEntity.getQuartId());
                        break;
                }
                orderItemsBean.setSetmno("" + buyCounts);
                orderItems.add(orderItemsBean);
                break;
            }
            // Reached only for groups that are not fully checked; each checked child becomes its
            // own item.
            for (int j = 0; j < tmpEntity.getCourseInfos().size(); j++) {
                BuyClassifyBean.CourseInfo courseInfo = tmpEntity.getCourseInfos().get(j);
                if (courseInfo.isChildCheck()) {
                    BuyPostBean.OrderItemsBean orderItemsBean = new BuyPostBean.OrderItemsBean();
                    switch (priceType) {
                        case 0:
                            orderItemsBean.setSetmid("" + courseInfo.getMonthChildId());
                            break;
                        case 1:
                            orderItemsBean.setSetmid("" + courseInfo.getQuartChildId());
                            break;
                    }
                    orderItemsBean.setSetmno("" + buyCounts);
                    orderItems.add(orderItemsBean);
                }
            }
        }
        buyPostBeen.setOrderItems(orderItems);
        JsonParser parser = new JsonParser();
        return parser.toJson(buyPostBeen);
    }

    //指定id单独选中
    public static List<BuyClassifyBean> checkByCategory(long category,List<BuyClassifyBean> sourceBeans){
        List<BuyClassifyBean> newServeList = new ArrayList<>();
        for (int i = 0; i < sourceBeans.size(); i++) {
            BuyClassifyBean tmpEntity = sourceBeans.get(i);
            List<BuyClassifyBean.CourseInfo> childCourseInfoList = sourceBeans.get(i).getCourseInfos();
            for (int j = 0; j < childCourseInfoList.size(); j++) {
                BuyClassifyBean.CourseInfo childData = childCourseInfoList.get(j);
                if(category == childData.getChildCatid()){
                    childData.setChildCheck(true);
                }else{
                    childData.setChildCheck(false);
                }
            }
            newServeList.add(tmpEntity);
        }
        return newServeList;
    }

}
