/*
 * Loads three pick lists for a SchoolView: schools, companies and cities, each from its own path
 * and with no Authorization header. All three subscribe on IoScheduler, observe on MainScheduler
 * and call onRequestStart and onRequestEnd around the work. Schools and companies are parsed with
 * JsonParser into SchoolBean and WorkerBean, while cities are read by hand with org.json into
 * AddressGroup and AddressItem lists. A server failure is reported with a fixed Chinese message
 * rather than the server's msg, while a transport error still passes the exception message. The
 * three loads are independent and may overlap, each with its own start and end events.
 */
package unnamed;

import com.solterix.seafarer.trainning.bean.SchoolBean;
import com.solterix.seafarer.trainning.bean.WorkerBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SchoolPresenter extends WeakLifecycleBinder<SchoolView, BaseModel> {

    public SchoolPresenter(SchoolView view, BaseModel model) {
        super(view, model);
    }

    /**
     * Takes no arguments and sets no body, so every call asks for the same list.
     */
    public void loadSchools() {
            Observable<HttpResponse<String>> observable = HttpRequest.get("https://app-backend.example/hhj-api" +
                "/vn1/school/all")
                .setSerializer(new RequestSerializer())
                .setParser(new ResponseParser());
        observable.subscribeOn(IoScheduler.get())
                .doOnSubscribe(new ResultConsumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (getView() != null)
                            getView().onRequestStart();
                    }
                })
                .observeOn(MainScheduler.get())
                .subscribe(new ResultObserver() {
                    @Override
                    public void onError(Throwable e) {
                        if (getView() != null) {
                            getView().onRequestEnd();
                            getView().onResult(e.getMessage());
                        }
                    }

                    @SuppressWarnings("unchecked")
                    @Override
                    public void onNext(Object o) {
                        HttpResponse<String> response = (HttpResponse<String>) o;
                        handleResponse(response);
                    }

                    public void handleResponse(HttpResponse<String> response) {
                        if (getView() != null) {
                            getView().onRequestEnd();
                            SchoolBean bean = new JsonParser().parse(response.getBody(), SchoolBean.class);
                            // On any msg other than "success" the view gets a fixed Chinese
                            // failure text instead of the server's msg, so the server's reason is
                            // not shown for schools.
                            if (bean.getMsg().equals("success"))
                                getView().showSchools(bean);
                            else
                                getView().onResult("学校获取失败");
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }
                });
    }

    /**
     * Same flow as loadSchools for the company list; the reply is parsed as a WorkerBean and shown
     * through showCompanies.
     */
    public void loadCompanies() {
        Observable<HttpResponse<String>> observable = HttpRequest.get("https://app-backend.example/hhj-api" +
                "/vn1/company/all")
                .setSerializer(new RequestSerializer())
                .setParser(new ResponseParser());
        observable.subscribeOn(IoScheduler.get())
                .doOnSubscribe(new ResultConsumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (getView() != null)
                            getView().onRequestStart();
                    }
                })
                .observeOn(MainScheduler.get())
                .subscribe(new ResultObserver() {
                    @Override
                    public void onError(Throwable e) {
                        if (getView() != null) {
                            getView().onRequestEnd();
                            getView().onResult(e.getMessage());
                        }
                    }

                    @SuppressWarnings("unchecked")
                    @Override
                    public void onNext(Object o) {
                        HttpResponse<String> response = (HttpResponse<String>) o;
                        handleResponse(response);
                    }

                    public void handleResponse(HttpResponse<String> response) {
                        if (getView() != null) {
                            getView().onRequestEnd();
                            WorkerBean bean = new JsonParser().parse(response.getBody(), WorkerBean.class);
                            // A msg other than "success" is replaced by a fixed company-specific
                            // Chinese text before it reaches onResult.
                            if (bean.getMsg().equals("success"))
                                getView().showCompanies(bean);
                            else
                                getView().onResult("公司获取失败");
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }
                });
    }

    /**
     * Unlike the other two loads, the reply is not mapped to a bean. handleResponse walks the JSON
     * itself and hands the view two lists, cities and hot cities.
     */
    public void loadCities() {
        Observable<HttpResponse<String>> observable = HttpRequest.get("https://app-backend.example/hhj-api" +
                "/vn1/cities/select")
                .setSerializer(new RequestSerializer())
                .setParser(new ResponseParser());

        observable.subscribeOn(IoScheduler.get())
                .doOnSubscribe(new ResultConsumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (getView() != null)
                            getView().onRequestStart();
                    }
                })
                .observeOn(MainScheduler.get())
                .subscribe(new ResultObserver() {

                    @Override
                    public void onError(Throwable e) {
                        if (getView() != null) {
                            getView().onRequestEnd();
                            getView().onResult(e.getMessage());
                        }
                    }

                    @SuppressWarnings("unchecked")
                    @Override
                    public void onNext(Object o) {
                        HttpResponse<String> response = (HttpResponse<String>) o;
                        handleResponse(response);
                    }

                    public void handleResponse(HttpResponse<String> response) {
                        if (getView() != null) {
                            getView().onRequestEnd();
                            // Both lists start empty and are filled in place, so anything added
                            // before a JSONException stays in them.
                            List<AddressItem> cityList = new ArrayList<>();
                            List<AddressGroup> hotCityList = new ArrayList<>();
                            try {
                                JSONObject object = new JSONObject(response.getBody());
                                // Everything below reads from the "data" object. A body without it
                                // throws JSONException right here, and both lists stay empty.
                                object = object.getJSONObject("data");
                                // hot cities first, then the cities listed under every key of "cities"
                                JSONArray jsonArray = object.getJSONArray("hotcities");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    String name = jsonObject.getString("name");
                                    // Ids are read with getString, so a numeric id such as 12
                                    // reaches AddressGroup and AddressItem as the string "12".
                                    String provinceId = jsonObject.getString("provinceId");
                                    String cityId = jsonObject.getString("cityId");
                                    AddressGroup addressGroup = new AddressGroup(name, provinceId, cityId);
                                    hotCityList.add(addressGroup);
                                }
                                JSONObject cities = object.getJSONObject("cities");
                                // Every key under "cities" must hold an array, and all the arrays
                                // are merged into one flat cityList. For example, two keys with 3
                                // and 4 entries give 7 AddressItem values, and the keys themselves
                                // are not kept.
                                for (Iterator iterator = cities.keys(); iterator.hasNext();) {
                                    // The raw Iterator yields Object, so concatenating it with ""
                                    // turns each key into the String that getJSONArray needs.
                                    String key = "" + iterator.next();
                                    JSONArray array = cities.getJSONArray(key);
                                    for (int i = 0; i < array.length(); i++) {
                                        JSONObject jsonObject = array.getJSONObject(i);
                                        String name = jsonObject.getString("name");
                                        String provinceId = jsonObject.getString("provinceId");
                                        // Entries under "cities" must also carry firstspellone,
                                        // which hot city entries are not asked for; a missing one
                                        // throws JSONException.
                                        String firstSpell = jsonObject.getString("firstspellone");
                                        String cityId = jsonObject.getString("cityId");
                                        AddressItem city =
                                                new AddressItem(name, provinceId, firstSpell, cityId);
                                        cityList.add(city);
                                    }

                                }
                            } catch (JSONException e) {
                                // A missing field or a wrong type anywhere stops parsing at that
                                // point. The exception is printed and the code falls through with
                                // whatever was collected.
                                e.printStackTrace();
                            }

                            // The outcome depends only on cityList. If a JSONException hits after,
                            // say, 5 cities were added, those 5 are shown along with the hot
                            // cities read so far. If none were added, even a full hot city list is
                            // discarded and the fixed failure text is shown. The reply's msg is
                            // never checked here.
                            if (cityList.size() > 0)
                                getView().showCities(cityList, hotCityList);
                            else
                                getView().onResult("地区获取失败");
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }
                });
    }
}
